/*
 * Keeps at most one item marked selected in a SelectAmountUiModel and renders either the list or
 * the chosen amount. selectAmount changes the model in place, so a later showSelectedAmount call
 * on the same model reads that choice.
 */
package com.fenretia.wallet.loyalty.ui.selectamount

import com.fenretia.wallet.base.ui.BasePresenter
import app.rewards.model.SelectAmountUiModel
import iq.LoyaltySelectAmountContract
import iq.LoyaltySelectAmountView
import app.auth3.ModelProvider as PresenterFacade

class LoyaltySelectAmountPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<LoyaltySelectAmountView>(presenterFacade), LoyaltySelectAmountContract {

    override fun selectAmount(selectAmountUiModel: SelectAmountUiModel, selectedIndex: Int) {
        // Every flag is cleared first, so only the chosen index stays selected.
        selectAmountUiModel.items().forEach { it.isSelected = false }
        // An out-of-range selectedIndex throws here, after all flags are already cleared and
        // before the view is updated.
        selectAmountUiModel.items()[selectedIndex].isSelected = true

        applyOnView { renderAmountList(selectAmountUiModel) }
    }

    override fun showSelectedAmount(selectAmountUiModel: SelectAmountUiModel) {
        // find takes the first selected item, and if no item is selected nothing is rendered.
        selectAmountUiModel.items().find { it.isSelected }?.let { rewardItem ->
            applyOnView { renderSelectedAmount(rewardItem.amount(), selectAmountUiModel.currency()) }
        }
    }
}
