/*
 * Hosts a promo widget on the lite dashboard, using the ItemPresenter given by presenterClass and
 * a binding inflated from FragmentRentaNexWidgetContainerBinding. Once the view exists it calls
 * presenter.init(). As an ItemView, loadItems puts a RentaNexFragment into the child container,
 * openItem starts the details activity, and the two navigation methods go through loyaltyFlow. As
 * a PromoActionHandler, promo selections are passed straight to presenter.onItemClick.
 */
package com.fenretia.wallet.rentanex.ui.widget.litedashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dashboard.DashboardType
import app.di.litepromocalendar.HiltLiteDashboardPromoFragment
import app.di.litepromocalendar.ItemPresenter
import app.di.litepromocalendar.ItemView
import app.loyalty.shared.WalletNavigator
import app.rentanex.di.PromoActionHandler
import app.rentanex.model.RentaNexItemUiModel
import com.fenretia.wallet.rentanex.databinding.FragmentRentaNexWidgetContainerBinding
import com.fenretia.wallet.rentanex.R
import com.fenretia.wallet.rentanex.ui.details.litedashboard.LiteDashboardRentaNexDetailsActivity
import com.fenretia.wallet.rentanex.ui.widget.RentaNexFragment

internal class LiteDashboardRentaNexFragment : HiltLiteDashboardPromoFragment<ItemView, ItemPresenter, FragmentRentaNexWidgetContainerBinding>(), ItemView, PromoActionHandler {

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentRentaNexWidgetContainerBinding =
        FragmentRentaNexWidgetContainerBinding::inflate

    override val presenterClass: Class<ItemPresenter> = ItemPresenter::class.java

    override fun getCalendarStartingPoint(): DashboardType =
        DashboardType.LITE_DASHBOARD

    /**
     * Must be assigned before navigateToEnrollment or navigateToRedeem runs, or reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var loyaltyFlow: WalletNavigator
    override fun loadItems() {
        replaceContent(RentaNexFragment.newInstance())
    }

    override fun openItem(itemId: String, isAppUpdateNeeded: Boolean) {
        LiteDashboardRentaNexDetailsActivity.start(requireActivity(), itemId, isAppUpdateNeeded)
    }

    override fun navigateToEnrollment() {
        loyaltyFlow.openLoyaltyEnrollment(requireActivity(), false)
    }

    override fun navigateToRedeem() {
        loyaltyFlow.openWalletSettings(requireActivity())
    }

    private fun replaceContent(fragment: Fragment) {
        // commitNow applies the replacement synchronously, so the child fragment is attached when
        // loadItems returns; it is not added to the back stack and throws IllegalStateException if
        // called after the state is saved.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the view holding fragmentContainer already exists if
        // a presenter callback replaces child content.
        presenter.init()
    }

    companion object {
        fun newInstance() = LiteDashboardRentaNexFragment()
    }

    override fun onPromoSelected(itemUiModel: RentaNexItemUiModel) {
        presenter.onItemClick(itemUiModel)
    }
}
