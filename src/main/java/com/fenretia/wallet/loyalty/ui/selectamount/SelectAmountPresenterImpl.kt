/*
 * Marks the chosen purchase option as the only checked one and returns the model to the view. On
 * Continue, it opens the details of the checked option through the view.
 */
package com.fenretia.wallet.loyalty.ui.selectamount

import app.auth3.ModelProvider as PresenterFacade
import app.rewards.model.PurchaseOptionUiModel
import app.rewards.model.SelectAmountUiModel
import com.fenretia.wallet.base.ui.BasePresenter

class SelectAmountPresenterImpl(presenterFacade: PresenterFacade) :
    BasePresenter<SelectAmountView>(presenterFacade),
    SelectAmountPresenter {

    private fun notifyRewardSelected(
        purchaseOption: PurchaseOptionUiModel,
        selectAmountUiModel: SelectAmountUiModel,
        view: SelectAmountView
    ) {
        view.openRewardDetails(
            selectedOptionId = purchaseOption.id,
            rewardImageUrl = selectAmountUiModel.headerImageUrl
        )
    }

    private fun notifyAmountUpdated(selectAmountUiModel: SelectAmountUiModel, view: SelectAmountView) {
        view.storeSelectAmount(selectAmountUiModel)
    }

    override fun onContinueClicked(selectAmountUiModel: SelectAmountUiModel) {
        // The first checked option is used; when no option is checked, the click does nothing.
        val checkedOption = selectAmountUiModel.purchaseOptions.firstOrNull { it.isChecked }
        checkedOption?.let { option -> applyOnView { notifyRewardSelected(option, selectAmountUiModel, this) } }
    }

    override fun selectOption(selectAmountUiModel: SelectAmountUiModel, selectedOptionPosition: Int) {
        // Clears every flag first so only the chosen position stays checked: with three options
        // and position 1, the flags end as false, true, false. The position must be a valid index
        // into purchaseOptions.
        selectAmountUiModel.purchaseOptions.forEach {
            it.isChecked = false
        }
        selectAmountUiModel.purchaseOptions[selectedOptionPosition].isChecked = true
        applyOnView { notifyAmountUpdated(selectAmountUiModel, this) }
    }

}
