/*
 * Hosts the crypto dashboard: a toolbar with a tinted profile icon plus child widget fragments
 * attached on demand. Each widget callback looks up the child in its container, replaces it only
 * when it is not already the expected type, commits synchronously, then makes a binding container
 * visible. The toolbar is built in onViewCreated, once viewBinding exists, and presenter.init runs
 * on every onResume. showMessage instead swaps the whole screen in the parent fragment manager for
 * a maintenance fragment.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.resources2.ColorResources
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.crypto.ui.dashboard.widget.maintenance.CryptoCurrencyMaintenanceWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.portfolio.CryptoPortfolioWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.promotions.CryptoPromotionsWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetFragment
import com.fenretia.wallet.crypto.ui.maintenance.CryptoGeneralMaintenanceFragment
import com.fenretia.wallet.gui.components.ComponentResources
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FragmentHostBinding
import ids.ViewIds
import javax.inject.Inject
import navigation.UserProfileFlow
import app.ui.util.getThemeColor
@AndroidEntryPoint
internal class CryptoDashboardFragment :
    HiltCryptoDashboardFragmentBase<CryptoDashboardView, DashboardPresenterContract, FragmentHostBinding>(),
    CryptoDashboardView {

    companion object {
        fun newInstance(): CryptoDashboardFragment = CryptoDashboardFragment()
    }

    @Inject
    lateinit var userProfileFlow: UserProfileFlow

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHostBinding =
        FragmentHostBinding::inflate
    override val viewModelClass = DashboardPresenterContract::class.java

    /**
     * Returns null when the drawable cannot be loaded; otherwise tints it with the color
     * getThemeColor gives for ColorResources.toolbarIconColor.
     */
    private fun createProfileIcon(): Drawable? = ContextCompat
        .getDrawable(requireContext(), ComponentResources.drawable.ic_ui_profile)
        ?.apply {
            DrawableCompat.setTint(this, requireContext().getThemeColor(ColorResources.toolbarIconColor))
        }

    private fun setupToolbar() {
        with(viewBinding.toolbar) {
            toolbar.setNavigationContentDescription(getString(ComponentResources.string.action_profile))
            toolbar.setNavigationIcon(createProfileIcon())
            // Tapping the navigation icon only calls presenter.stopQuotesSync; the profile flow
            // itself is started from onAction.
            toolbar.setNavigationOnClickListener { presenter.stopQuotesSync() }
        }
    }

    override fun onAction() {
        userProfileFlow.startUserProfile(requireActivity())
    }

    /**
     * Attaches the maintenance widget and reveals firstFragmentContainer. The type check turns
     * repeated calls into a no-op for the fragment, so an existing widget and its state are kept;
     * commitNow attaches the child before the method returns.
     */
    override fun onCancel() {
        with(childFragmentManager) {
            val currentChild = findFragmentById(ViewIds.maintenanceWidget)
            if (currentChild !is CryptoCurrencyMaintenanceWidgetFragment) {
                commitNow {
                    replace(ViewIds.maintenanceWidget, CryptoCurrencyMaintenanceWidgetFragment.newInstance())
                }
            }
        }
        viewBinding.firstFragmentContainer.visibility = View.VISIBLE
    }

    /**
     * Same pattern for the withdraw widget, created with TradeOrderSource.CRYPTO_DASHBOARD and
     * revealed through fifthFragmentContainer.
     */
    override fun onContinue() {
        with(childFragmentManager) {
            val currentChild = findFragmentById(ViewIds.withdrawWidget)

            if (currentChild !is EvmeBexWidgetFragment) {
                commitNow {
                    replace(
                        ViewIds.withdrawWidget, EvmeBexWidgetFragment.newInstance(TradeOrderSource.CRYPTO_DASHBOARD)
                    )
                }
            }
        }
        viewBinding.fifthFragmentContainer.visibility = View.VISIBLE
    }

    /**
     * Same pattern for the promotions widget, revealed through thirdFragmentContainer.
     */
    override fun onDismiss() {
        with(childFragmentManager) {
            val currentChild = findFragmentById(ViewIds.promotionsWidget)
            if (currentChild !is CryptoPromotionsWidgetFragment) {
                commitNow {
                    replace(ViewIds.promotionsWidget, CryptoPromotionsWidgetFragment.newInstance())
                }
            }
        }
        viewBinding.thirdFragmentContainer.visibility = View.VISIBLE
    }

    /**
     * Same pattern for the watchlist widget, revealed through fourthFragmentContainer.
     */
    override fun onNext() {
        with(childFragmentManager) {
            val currentChild = findFragmentById(ViewIds.watchlistWidget)

            if (currentChild !is CryptoWatchlistWidgetFragment) {
                commitNow {
                    replace(ViewIds.watchlistWidget, CryptoWatchlistWidgetFragment.newInstance())
                }
            }
        }
        viewBinding.fourthFragmentContainer.visibility = View.VISIBLE
    }

    /**
     * GONE also frees the layout space of contentGroup; nothing in this class makes it visible
     * again.
     */
    override fun onOpenDetails() {
        viewBinding.contentGroup.visibility = View.GONE
    }

    /**
     * init runs on every resume, such as on returning from another activity, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * Same pattern for the portfolio widget, revealed through secondFragmentContainer.
     */
    override fun onRetry() {
        val fragmentManager = childFragmentManager
        val currentChild = fragmentManager.findFragmentById(ViewIds.portfolioWidget)

        if (currentChild !is CryptoPortfolioWidgetFragment) {
            fragmentManager.commitNow {
                replace(ViewIds.portfolioWidget, CryptoPortfolioWidgetFragment.newInstance())
            }
        }
        viewBinding.secondFragmentContainer.visibility = View.VISIBLE
    }

    /**
     * Replaces ViewIds.fragmentContainer in the parent fragment manager, so the whole dashboard
     * gives way to a maintenance screen showing description. Unlike the widget callbacks this uses
     * asynchronous commit, so the swap happens on a later main-thread pass; the type check skips
     * it if that screen is already shown.
     */
    override fun showMessage(description: String) {
        with(parentFragmentManager) {
            val fragment = findFragmentById(ViewIds.fragmentContainer)

            if (fragment !is CryptoGeneralMaintenanceFragment) {
                commit {
                    replace(ViewIds.fragmentContainer, CryptoGeneralMaintenanceFragment.newInstance(description))
                }
            }
        }
    }
}
