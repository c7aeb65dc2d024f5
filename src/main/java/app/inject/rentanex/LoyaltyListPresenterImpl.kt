/*
 * Turns loyalty list events into view commands for LoyaltyListView. init asks the view to refresh,
 * and onItemClicked picks one view call from the item's PromoNavigationTarget. The presenter keeps
 * no state of its own, and every view call goes through applyOnView from BasePresenter.
 */
package app.inject.rentanex

import app.auth3.ModelProvider as PresenterFacade
import app.model5.LoyaltyConfig
import app.model5.LoyaltyTab
import app.rentanex.model.RentaNexItemUiModel
import app.sytavan.PromoNavigationTarget
import com.fenretia.wallet.base.ui.BasePresenter

class LoyaltyListPresenterImpl(presenterFacade: PresenterFacade) : BasePresenter<LoyaltyListView>(presenterFacade),
    LoyaltyListPresenter {

    override fun init() {
        applyOnView { refreshLoyalty() }
    }

    override fun onItemClicked(itemUiModel: RentaNexItemUiModel) {
        when (itemUiModel.action) {
            PromoNavigationTarget.NAVIGATE_TO_DETAILS ->
                applyOnView { navigateToItem(itemUiModel.id, isAppUpdateNeeded = false) }
            PromoNavigationTarget.NAVIGATE_TO_LOYALTY_REDEEM ->
                applyOnView { showLoyaltyConfig(LoyaltyConfig(tab = LoyaltyTab.REDEEM)) }
            PromoNavigationTarget.NAVIGATE_TO_LOYALTY_ENROLLMENT ->
                applyOnView { showEnrollment() }
            // NONE is a deliberate no-op, so clicking such an item does nothing.
            PromoNavigationTarget.NONE -> Unit
            // UNKNOWN still opens the item, but with isAppUpdateNeeded = true, unlike
            // NAVIGATE_TO_DETAILS, which passes false.
            PromoNavigationTarget.UNKNOWN ->
                applyOnView { navigateToItem(itemUiModel.id, isAppUpdateNeeded = true) }
        }
    }
}
