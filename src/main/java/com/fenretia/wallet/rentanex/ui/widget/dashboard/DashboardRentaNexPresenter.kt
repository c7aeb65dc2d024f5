/*
 * Turns the RentaNex dashboard widget's setup and item taps into actions on DashboardWidgetView.
 * init sends an action that calls setUpRentaNex, and onItemClicked picks an action from the tapped
 * item's actionType. Each action is a Function1 over the view, handed to applyOnView from
 * BasePresenter. Actions that need no data are singleton objects, and the ones that use the item
 * are classes that capture it.
 */
package com.fenretia.wallet.rentanex.ui.widget.dashboard

import com.fenretia.wallet.base.ui.BasePresenter
import dashboardwidget.DashboardWidgetUserActions
import dashboardwidget.DashboardWidgetView
import loyalty.RentaNexRedeemInfo
import loyalty.RedeemType
import app.auth3.ModelProvider as PresenterFacade
import promoaction.RentaNexActionType
import widgetmodel.PromoCalendarItemUiModel

class DashboardRentaNexPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<DashboardWidgetView>(presenterFacade), DashboardWidgetUserActions {
    /**
     * Enrollment and redeem ignore the item, while details and unknown both open the item's promo
     * details and differ only in the Boolean passed.
     */
    override fun onItemClicked(itemUiModel: PromoCalendarItemUiModel) {
        when (itemUiModel.actionType) {
            RentaNexActionType.NAVIGATE_TO_LOYALTY_ENROLLMENT ->
                applyOnView(NavigateToLoyaltyEnrollmentAction)
            RentaNexActionType.NAVIGATE_TO_LOYALTY_REDEEM ->
                applyOnView(NavigateToLoyaltyRedeemAction)
            RentaNexActionType.NAVIGATE_TO_DETAILS ->
                applyOnView(NavigateToDetailsAction(itemUiModel))
            RentaNexActionType.UNKNOWN ->
                applyOnView(UnknownItemAction(itemUiModel))
        }
    }

    override fun init() {
        applyOnView(InitAction)
    }

    private object InitAction : Function1<DashboardWidgetView, Unit> {
        override fun invoke(viewForAction: DashboardWidgetView) {
            viewForAction.setUpRentaNex()
        }
    }

    private class NavigateToDetailsAction(
        private val itemUiModel: PromoCalendarItemUiModel
    ) : Function1<DashboardWidgetView, Unit> {
        override fun invoke(viewForAction: DashboardWidgetView) {
            viewForAction.navigateToPromoDetails(itemUiModel.promoItemId, false)
        }
    }

    private object NavigateToLoyaltyRedeemAction : Function1<DashboardWidgetView, Unit> {
        override fun invoke(viewForAction: DashboardWidgetView) {
            // Redeem navigation always passes a fresh RentaNexRedeemInfo of type REDEEM.
            viewForAction.navigateToLoyalty(RentaNexRedeemInfo(type = RedeemType.REDEEM))
        }
    }

    private object NavigateToLoyaltyEnrollmentAction : Function1<DashboardWidgetView, Unit> {
        override fun invoke(viewForAction: DashboardWidgetView) {
            viewForAction.navigateToLoyaltyEnrollment()
        }
    }

    /**
     * Makes the same call as NavigateToDetailsAction, but passes true as the second argument
     * instead of false.
     */
    private class UnknownItemAction(
        private val itemUiModel: PromoCalendarItemUiModel
    ) : Function1<DashboardWidgetView, Unit> {
        override fun invoke(viewForAction: DashboardWidgetView) {
            viewForAction.navigateToPromoDetails(itemUiModel.promoItemId, true)
        }
    }
}
