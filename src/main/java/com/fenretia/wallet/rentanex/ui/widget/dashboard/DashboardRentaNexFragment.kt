/*
 * Dashboard host for the promo list that serves as the presenter's view. onResume calls
 * presenter.init() each time the fragment comes back. The presenter then answers through the view
 * methods here: open the rewards tab, open enrollment, open an item's details, or rebuild the
 * child list. Promo taps from the list go through onPromoSelected to presenter.onItemClicked.
 */
package com.fenretia.wallet.rentanex.ui.widget.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject
import app.rentanex.di.PromoActionHandler
import app.inject.rentanex.DashboardRentaNexCydeTo
import app.inject.rentanex.LoyaltyListPresenter
import app.inject.rentanex.LoyaltyListView
import app.rentanex.model.RentaNexItemUiModel
import app.model5.LoyaltyConfig
import app.navigation.Navigator
import app.loyalty.shared.WalletNavigator
import app.dashboard.DashboardType
import app.ui.binding5.FragmentBinding
import resources.ViewIds
import com.fenretia.wallet.rentanex.ui.details.dashboard.DashboardRentaNexDetailsActivity
import com.fenretia.wallet.rentanex.ui.widget.RentaNexFragment

class DashboardRentaNexFragment :
    DashboardRentaNexCydeTo<LoyaltyListView, LoyaltyListPresenter, FragmentBinding>(),
    LoyaltyListView, PromoActionHandler {

    companion object {
        fun newInstance(): DashboardRentaNexFragment = DashboardRentaNexFragment()
    }

    @Inject
    internal lateinit var loyaltyFlow: WalletNavigator

    @Inject
    internal lateinit var dashboardFlow: Navigator

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBinding =
        FragmentBinding::inflate

    override val bindingClass: Class<LoyaltyListPresenter> = LoyaltyListPresenter::class.java

    override fun getCalendarStartingPoint(): DashboardType {
        return DashboardType.DASHBOARD
    }

    override fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig) {
        // requireActivity throws IllegalStateException if this runs while the fragment is
        // detached.
        dashboardFlow.openRewardsTab(requireActivity(), loyaltyConfig)
    }

    override fun refreshLoyalty() {
        // Puts a new RentaNexFragment in the container in place of the current child.
        replaceFragment(RentaNexFragment.newInstance())
    }

    override fun showEnrollment() {
        loyaltyFlow.openLoyaltyEnrollment(requireActivity(), false)
    }

    override fun navigateToItem(itemId: String, isAppUpdateNeeded: Boolean) {
        // Passes the presenter's update flag through to the details screen unchanged.
        DashboardRentaNexDetailsActivity.start(requireActivity(), itemId, isAppUpdateNeeded)
    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume, so returning from the details or enrollment screens
        // reinitialises the presenter.
        presenter.init()
    }

    override fun onPromoSelected(itemUiModel: RentaNexItemUiModel) {
        presenter.onItemClicked(itemUiModel)
    }

    private fun replaceFragment(fragment: Fragment) {
        // commitNow runs the transaction at once, so the new child exists when this returns; no
        // back-stack entry is added.
        childFragmentManager.beginTransaction()
            .replace(ViewIds.container, fragment).commitNow()
    }
}
