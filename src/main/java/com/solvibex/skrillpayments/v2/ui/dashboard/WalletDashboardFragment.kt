/*
 * Hosts a bottom navigation bar and a single child container, swapping the child fragment when the
 * presenter calls the widget methods. Each swap first checks the current child's type and replaces
 * it with commitNow only when the type differs, so repeated calls keep the existing child and
 * later lookups see a new one immediately. The selected navigation item travels in a Configuration
 * under EXTRA_CONFIGURATION; it is read from saved state or arguments on view creation and written
 * back on save. Loyalty and prepaid configs are cached in fields, cleared when switching away, and
 * pushed into the child when it is already the matching fragment.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityMultiCurrencyDashboardBinding
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardFragment
import com.fenretia.wallet.dashboard.ui.home.HomeFragment
import com.fenretia.wallet.gui.utils.resetBottomInset
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardFragment
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentFragment
import com.fenretia.wallet.prepaid.ui.dashboard.PrepaidCardDashboardFragment
import com.fenretia.wallet.elsato.ui.dashboard.DashboardContainerFragment
import activityresult.getOptionalParcelable
import app.model5.LoyaltyConfig
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardPresenterView as DashboardWidgetView
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardPresenter3 as LoyaltyDashboardView
import app.model5.PrepaidCardConfiguration

class WalletDashboardFragment :
    WalletDashboardFragmentBase<DashboardWidgetView, LoyaltyDashboardView, ActivityMultiCurrencyDashboardBinding>(),
    DashboardWidgetView {

    override val viewModelClass: Class<LoyaltyDashboardView> = LoyaltyDashboardView::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityMultiCurrencyDashboardBinding =
        ActivityMultiCurrencyDashboardBinding::inflate

    /**
     * Cached by setLoyaltyConfig and read by onWidgetClicked and updateLoyaltyPoints. Cleared by
     * showWidget, refreshWidget and hideLoyaltyWidget.
     */
    private var loyaltyConfig: LoyaltyConfig? = null

    /**
     * Cached by setPrepaidCardConfig and passed to PrepaidCardDashboardFragment when
     * hideLoyaltyWidget creates it. Cleared by showWidget, showLoyaltyWidget, refreshWidget and
     * onWidgetClicked.
     */
    private var prepaidCardConfig: PrepaidCardConfiguration? = null

    companion object {

        fun newInstance(dashboardNavigation: DashboardNavigation): WalletDashboardFragment =
            WalletDashboardFragment().apply {
                arguments = bundleOf(EXTRA_CONFIGURATION to Configuration(dashboardNavigation))
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached and the menu inflated before the configured item is selected,
        // so that selection reaches onNavigationItemSelected and the presenter.
        viewBinding.navigation.run {
            setNavigationListener(this)
            setupNavigationMenu()
        }

        // Saved state takes precedence over arguments. If neither holds a Configuration,
        // restoreConfiguration falls back to ITEM_DASHBOARD.
        val storedState = savedInstanceState ?: requireArguments()
        restoreConfiguration(storedState).also(::applyConfiguration)

        presenter.hideLoyaltyPoints()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().invalidateOptionsMenu()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the currently selected menu id, mapped back through DashboardNavigation.of, so a
        // restore reselects the item the user last had rather than the initial argument.
        outState.putParcelable(
            EXTRA_CONFIGURATION,
            Configuration(viewBinding.navigation.selectedItemId.let(DashboardNavigation::of))
        )
    }

    /**
     * Reuses viewModelClass, which is declared earlier and so is already initialized when this
     * initializer runs.
     */
    override val presenterClass: Class<LoyaltyDashboardView> = viewModelClass

    override fun createViewBindingInflater() = bindingInflater

    override fun showWidget() {
        clearLoyaltyConfig()
        clearPrepaidConfig()
        val fragment = childFragmentManager.findFragmentById(R.id.dashboard_container)
        if (fragment !is HomeFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.dashboard_container, HomeFragment.newInstance())
                .commitNow()
        }
    }

    /**
     * Uses the passed loyaltyConfig rather than the cached field, and keeps that field so a later
     * setLoyaltyConfig can update the shown fragment.
     */
    override fun showLoyaltyWidget(loyaltyConfig: LoyaltyConfig?) {
        clearPrepaidConfig()
        val fragment = childFragmentManager.findFragmentById(R.id.dashboard_container)
        if (fragment !is LoyaltyDashboardFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.dashboard_container, LoyaltyDashboardFragment.newInstance(loyaltyConfig))
                .commitNow()
        }
    }

    override fun refreshWidget() {
        clearLoyaltyConfig()
        clearPrepaidConfig()
        val fragment = childFragmentManager.findFragmentById(R.id.dashboard_container)
        if (fragment !is CryptoDashboardFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.dashboard_container, CryptoDashboardFragment.newInstance())
                .commitNow()
        }
    }

    override fun onWidgetClicked() {
        clearPrepaidConfig()
        val fragment = childFragmentManager.findFragmentById(R.id.dashboard_container)
        // The loyalty config is kept because its shouldOpenDashboardAfterEnroll flag is passed on.
        // With no cached config, the fragment gets null.
        if (fragment !is LoyaltyEnrollmentFragment) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.dashboard_container,
                    LoyaltyEnrollmentFragment.newInstance(loyaltyConfig?.shouldOpenDashboardAfterEnroll)
                )
                .commitNow()
        }
    }

    override fun hideWidget() {
        val fragment = childFragmentManager.findFragmentById(R.id.dashboard_container)
        if (fragment !is DashboardContainerFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.dashboard_container, DashboardContainerFragment.newInstance(null))
                .commitNow()
        }
    }

    /**
     * Caches the config for later swaps and forwards it immediately only if the loyalty dashboard
     * is already the child.
     */
    fun setLoyaltyConfig(loyaltyConfig: LoyaltyConfig?) {
        this.loyaltyConfig = loyaltyConfig
        val fragment = childFragmentManager.findFragmentById(R.id.dashboard_container)
        if (fragment is LoyaltyDashboardFragment) {
            fragment.updateConfig(loyaltyConfig)
        }
    }

    /**
     * The prepaid fragment is created from the cached prepaidCardConfig, so a config set earlier
     * by setPrepaidCardConfig is carried in. Later calls to that setter update the fragment in
     * place.
     */
    override fun hideLoyaltyWidget() {
        clearLoyaltyConfig()
        val fragment = childFragmentManager.findFragmentById(R.id.dashboard_container)
        if (fragment !is PrepaidCardDashboardFragment) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.dashboard_container,
                    PrepaidCardDashboardFragment.newInstance(prepaidCardConfig)
                )
                .commitNow()
        }
    }

    /**
     * Makes the menu entry for itemId visible. An id missing from the menu is ignored.
     */
    override fun openNavigationItem(itemId: DashboardNavigation) {
        viewBinding.navigation.menu.findItem(itemId.menuId)?.isVisible = true
    }

    /**
     * Hides the menu entry for itemId. An id missing from the menu is ignored.
     */
    override fun highlightItem(itemId: DashboardNavigation) {
        viewBinding.navigation.menu.findItem(itemId.menuId)?.isVisible = false
    }

    fun navigateTo(dashboardNavigation: DashboardNavigation) {
        selectNavigationItem(dashboardNavigation)
    }

    override fun updateLoyaltyPoints(loyaltyPoints: Long) {
        presenter.showLoyaltyPoints(loyaltyConfig, loyaltyPoints)
    }

    fun setPrepaidCardConfig(prepaidCardConfig: PrepaidCardConfiguration?) {
        this.prepaidCardConfig = prepaidCardConfig
        val fragment = childFragmentManager.findFragmentById(R.id.dashboard_container)
        if (fragment is PrepaidCardDashboardFragment) {
            fragment.updatePrepaidConfiguration(prepaidCardConfig)
        }
    }

    /**
     * Forwarded only when DashboardContainerFragment is the current child; otherwise the value is
     * dropped.
     */
    fun applyDateOfInterest(dateOfInterest: String?) {
        val fragment = childFragmentManager.findFragmentById(R.id.dashboard_container)
        if (fragment is DashboardContainerFragment) {
            fragment.applyDateOfInterest(dateOfInterest)
        }
    }

    /**
     * Setting selectedItemId triggers the item-selected listener, so the presenter is also told
     * about selections made in code.
     */
    fun selectNavigationItem(itemId: DashboardNavigation) {
        viewBinding.navigation.selectedItemId = itemId.menuId
    }

    private fun BottomNavigationView.setupNavigationMenu() {
        // Clearing first avoids duplicate entries if the menu was already populated.
        menu.clear()
        inflateMenu(R.menu.dashboard_navigation)
        resetBottomInset()
    }

    private fun applyConfiguration(cfg: Configuration) {
        cfg.selectedNavigationItem.also(::selectNavigationItem)
    }

    private fun restoreConfiguration(bundle: Bundle): Configuration =
        bundle.getOptionalParcelable<Configuration>(EXTRA_CONFIGURATION) ?: Configuration()

    private fun setNavigationListener(navigation: BottomNavigationView) {
        navigation.setOnItemSelectedListener(::onNavigationItemSelected)
    }

    /**
     * Returning true marks the tapped item as selected in the bar.
     */
    private fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        presenter.selectItem(DashboardNavigation.of(menuItem.itemId))
        return true
    }

    private fun clearLoyaltyConfig() {
        loyaltyConfig = null
    }

    private fun clearPrepaidConfig() {
        prepaidCardConfig = null
    }
}

/**
 * Key shared by the creation arguments and the saved instance state.
 */
private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
