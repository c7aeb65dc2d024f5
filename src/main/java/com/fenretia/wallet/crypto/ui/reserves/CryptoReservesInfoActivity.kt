/*
 * Shows a pager of reserve info pages supplied by the presenter, with close, next and support
 * buttons whose taps go to the presenter. In onCreate the button listeners are wired first and the
 * pages are requested after that. The pager adapter and page indicator are set up only when
 * showFragments delivers the pages. The presenter drives navigation back through closeScreen,
 * goToNextPage and openSupportLink.
 */
package com.fenretia.wallet.crypto.ui.reserves

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.crypto.R
import com.solvibex.skrillpayments.databinding.ActivityCryptoReservesInfoBinding as CryptoReservesInfoBinding
import com.fenretia.wallet.crypto.ui.reserves.adapter.CryptoReservesInfoPagerAdapter
import kotlin.jvm.JvmStatic
import cryptoreserves.CryptoReserveInfoPage

class CryptoReservesInfoActivity : BaseMvpActivity<CryptoReservesInfoContract.View, CryptoReservesInfoContract.Presenter>(),
    CryptoReservesInfoContract.View {

    /**
     * Assigned only in showFragments. That must run before Next is tapped, because the Next
     * listener reads itemCount from this adapter.
     */
    private lateinit var fragmentAdapter: CryptoReservesInfoPagerAdapter

    private lateinit var binding: CryptoReservesInfoBinding

    override val presenterClass = CryptoReservesInfoContract.Presenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_reserves_info)

        setupViews()
        getPresenter().loadPages()
    }

    override fun getAuthType() = AuthType.PIN


    override fun showFragments(fragments: List<CryptoReserveInfoPage>) {
        // Each call replaces the adapter and attaches the indicator to the pager again.
        fragmentAdapter = CryptoReservesInfoPagerAdapter(supportFragmentManager, lifecycle, fragments)
        pager.adapter = fragmentAdapter
        binding.pageIndicator.attach(pager)
    }

    override fun closeScreen() {
        finish()
    }

    override fun goToNextPage() {
        // Moves forward one page. Whether another page exists is left to the presenter, which gets
        // the current index and the page count on each Next tap.
        pager.currentItem += 1
    }

    override fun openSupportLink() {
        cryptoComponentRxStore.urlNavigator.openUrl(this, SUPPORT_URL, -1)
    }

    private val pager : ViewPager2
        get() = binding.viewPager

    private fun setupViews() {
        binding.btnClose.setOnClickListener { getPresenter().onCloseClicked() }
        binding.btnNext.setOnClickListener { getPresenter().onNextClicked(pager.currentItem, fragmentAdapter.itemCount) }
        binding.btnSupportLink.setOnClickListener { getPresenter().onSupportLinkClicked() }
    }

    companion object {
        private const val SUPPORT_URL = "https://wallet.example/en/support/question/64/what-is-a-recurring-order-and-how-do-i-create-one/"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CryptoReservesInfoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
