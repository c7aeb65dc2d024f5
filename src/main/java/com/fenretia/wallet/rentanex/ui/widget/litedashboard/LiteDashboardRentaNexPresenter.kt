/*
 * Turns a tap on a dashboard item into a view call chosen by the item's navigation target, and has
 * the view load its items on init, with every view call going through applyOnView.
 */
package com.fenretia.wallet.rentanex.ui.widget.litedashboard

import com.fenretia.wallet.base.ui.BasePresenter
import app.sytavan.PromoNavigationTarget
import app.di.litepromocalendar.ItemPresenter
import app.di.litepromocalendar.ItemView
import app.auth3.ModelProvider as PresenterFacade
import app.rentanex.model.RentaNexItemUiModel
internal class LiteDashboardRentaNexPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<ItemView>(presenterFacade), ItemPresenter {

    override fun onItemClick(itemUiModel: RentaNexItemUiModel) {
        // Details and unknown targets both open the item by its id and differ only in the boolean
        // passed, false versus true.
        when (itemUiModel.action) {
            PromoNavigationTarget.NAVIGATE_TO_DETAILS ->
                applyOnView { openItem(itemUiModel.id, false) }
            PromoNavigationTarget.NAVIGATE_TO_LOYALTY_REDEEM ->
                applyOnView { navigateToRedeem() }
            PromoNavigationTarget.NAVIGATE_TO_LOYALTY_ENROLLMENT ->
                applyOnView { navigateToEnrollment() }
            // A NONE target makes no view call, so the tap does nothing.
            PromoNavigationTarget.NONE -> Unit
            PromoNavigationTarget.UNKNOWN ->
                applyOnView { openItem(itemUiModel.id, true) }
        }
    }

    override fun init() {
        applyOnView { loadItems() }
    }

}
