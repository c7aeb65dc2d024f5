/*
 * Callbacks the presenter uses to open a reward's details and to hand back the updated model.
 */
package com.fenretia.wallet.loyalty.ui.selectamount

import app.auth3.ProgressErrorView
import app.rewards.model.SelectAmountUiModel

interface SelectAmountView : ProgressErrorView {
    fun openRewardDetails(selectedOptionId: String, rewardImageUrl: String?)
    fun storeSelectAmount(selectAmountUiModel: SelectAmountUiModel)
}
