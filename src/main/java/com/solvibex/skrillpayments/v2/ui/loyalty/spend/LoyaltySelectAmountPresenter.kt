/*
 * Keeps exactly one amount option selected in the model and, on continue, opens redeem details for
 * that option. Both methods report back through the attached view.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty.spend

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import app.rewards.model.SelectAmountUiModel
class LoyaltySelectAmountPresenter(tracker: Tracker) : BasePresenter<SelectAmountView>(tracker),
    SelectAmountPresenter {

    override fun selectOption(selectAmountUiModel: SelectAmountUiModel, selectedOptionPosition: Int) {

        val options = selectAmountUiModel.options
        // Every flag is cleared first so that an earlier choice cannot stay selected. An
        // out-of-range position throws after the flags have already been cleared.
        options.forEach { it.selected = false }
        options[selectedOptionPosition].selected = true
        onView { updateUiModel(selectAmountUiModel) }
    }

    override fun continueWithSelection(selectAmountUiModel: SelectAmountUiModel) {
        // If no option is selected yet, continuing does nothing.
        selectAmountUiModel.options.firstOrNull { it.selected }?.let { selectedOption ->
            onView { openRedeemDetails(selectedOption.id, selectAmountUiModel.imageUrl) }
        }
    }
}
