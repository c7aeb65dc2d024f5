package com.fenretia.wallet.crypto.ui.recurringorders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.fragment.app.commitNow
import crypto.recurring.SolsaTiaInfoUiModel
import welsavik.WebNavigator

/**
 * The recurring orders (reserves) info pages, opened from the create screen. The presenter supplies the pages;
 * each tap moves to the next page and the last one closes the screen. The field injector sets webViewFlow.
 */
class CryptoRecurringOrdersInfoActivity :
    HiltBaseRecurringOrdersInfoActivity<CryptoRecurringOrdersInfoView, CryptoRecurringOrdersInfoContract>(),
    CryptoRecurringOrdersInfoView {

    lateinit var webViewFlow: WebNavigator

    override val presenterClass = CryptoRecurringOrdersInfoContract::class.java

    private var items: List<SolsaTiaInfoUiModel> = emptyList()
    private var currentIndex = 0

    /** Holds the page fragment; built in code because the screen has no other views. */
    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        container.setOnClickListener { presenter.onPageSelected(currentIndex, items.size) }
        onBackPressedDispatcher.addCallback(this) { presenter.onClose() }
        presenter.init()
    }

    override fun showInfoItems(items: List<SolsaTiaInfoUiModel>) {
        this.items = items
        currentIndex = 0
        showPage()
    }

    override fun showNextPage() {
        if (currentIndex < items.size - 1) {
            currentIndex++
            showPage()
        }
    }

    /** No learn-more address is known to the app; the presenter has already reported the tap. */
    override fun openLearnMore() = Unit

    override fun close() {
        finish()
    }

    private fun showPage() {
        val item = items.getOrNull(currentIndex) ?: return
        supportFragmentManager.commitNow {
            replace(container.id, CryptoRecurringOrdersInfoPageFragment.newInstance(item))
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CryptoRecurringOrdersInfoActivity::class.java))
        }
    }
}
