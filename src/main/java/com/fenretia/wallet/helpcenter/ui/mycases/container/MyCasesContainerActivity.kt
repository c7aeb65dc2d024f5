/*
 * Hosts the my-cases screen: it inflates a toolbar layout, reads a VIP flag from its launch intent
 * and passes it to the presenter. The presenter then calls back through showTitle and
 * showEntryPoint to set the title and place a MessageUsFragment for the chosen container type. The
 * binding has to be inflated before presenter.init, because showEntryPoint reads
 * binding.fragmentContainer.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import annotations.MethodMarker
import app.cases.model.CaseContainerType
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.helpcenter.ui.mycases.MessageUsFragment
import app.auth3.NextStep
import app.ui.binding2.ToolbarFragmentBinding

internal class MyCasesContainerActivity : MyCasesContainerActivityBase<MyCasesContainerView, MyCasesContainerPresenterContract>(), MyCasesContainerView {

    override val presenterClass: Class<MyCasesContainerPresenterContract>
        get() = MyCasesContainerPresenterContract::class.java

    private lateinit var binding: ToolbarFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        // A missing extra, or a null flag put in by createIntent, reads back as false, so the
        // regular-user state is shown.
        val isUserVip = intent.getBooleanExtra(EXTRA_IS_USER_VIP, false)
        presenter.init(isUserVip)
    }

    override fun showEntryPoint(entryPoint: CaseContainerType) {
        // commitNow attaches the fragment before returning, and replace makes a repeated call swap
        // the fragment rather than stack another one.
        supportFragmentManager.commitNow {
            replace(binding.fragmentContainer.id, MessageUsFragment.newInstance(entryPoint))
        }
    }

    override fun getAuthMode(): NextStep {
        return NextStep.PIN
    }

    override fun showTitle(titleResId: Int) {
        setTitle(titleResId)
    }

    companion object {
        private const val EXTRA_IS_USER_VIP = "EXTRA_IS_USER_VIP"

        /**
         * A null isUserVip is still written into the bundle and is later read as false.
         */
        fun createIntent(from: Context, isUserVip: Boolean?): Intent {
            return Intent(from, MyCasesContainerActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        EXTRA_IS_USER_VIP to isUserVip
                    )
                )
            }
        }

        @MethodMarker
        fun start(from: Context, isUserVip: Boolean?) {
            from.startActivity(createIntent(from, isUserVip))
        }
    }
}
