/*
 * Outcomes of the withdrawal confirmation screen, where Success may carry no WithdrawSuccess
 * model.
 */
package com.fenretia.wallet.withdraw.ui.confirmation

import app.withdraw.WithdrawSuccess

sealed class ConfirmationResult {
    object Cancelled : ConfirmationResult()

    object Failed : ConfirmationResult()

    data class Success(val withdrawSuccessModel: WithdrawSuccess?) : ConfirmationResult()
}
