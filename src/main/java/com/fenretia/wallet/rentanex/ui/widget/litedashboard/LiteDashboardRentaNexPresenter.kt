package com.fenretia.wallet.rentanex.ui.widget.litedashboard

import com.fenretia.wallet.base.ui.BasePresenter
import promoaction.RentaNexActionType
import promowidget.LiteDashboardRentaNexContract
import promowidget.LiteDashboardRentaNexView
import app.auth3.ModelProvider as PresenterFacade
import app.rentanex.model.RentaNexItemUiModel
class LiteDashboardRentaNexPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<LiteDashboardRentaNexView>(presenterFacade), LiteDashboardRentaNexContract {

    override fun onItemClick(itemUiModel: RentaNexItemUiModel) {
        when (itemUiModel.actionType) {
            RentaNexActionType.NAVIGATE_TO_DETAILS ->
                applyOnView { openRentaNexItem(itemUiModel.eventId, false) }
            RentaNexActionType.NAVIGATE_TO_LOYALTY_REDEEM ->
                applyOnView { redeemLoyalty() }
            RentaNexActionType.NAVIGATE_TO_LOYALTY_ENROLLMENT ->
                applyOnView { enrollLoyalty() }
            // Unknown action types still open the item's details, but with true where
            // NAVIGATE_TO_DETAILS passes false.
            RentaNexActionType.UNKNOWN ->
                applyOnView { openRentaNexItem(itemUiModel.eventId, true) }
        }
    }

    /**
     * The presenter keeps no calendar state; it only asks the view to refresh itself.
     */
    override fun init() {
        applyOnView { refreshCalendar() }
    }

}
