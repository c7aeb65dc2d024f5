/*
 * Lists what the presenter can show: progress and errors from ProgressErrorView, card details,
 * code validity states, the verified and message dialogs, and closing or dismissing.
 */
package com.fenretia.wallet.deposit.ui.increaselimit

import app.auth3.ProgressErrorView
import deposit.disclaimer.IncreaseLimitCardUiModel

interface IncreaseLimitView : ProgressErrorView {

    fun showCardVerifiedDialog()

    fun showCardDetails(increaseLimitCardUiModel: IncreaseLimitCardUiModel)

    fun updateContinueState()

    fun showCardLockedError()

    fun showCodeError()

    fun showCodeInputHint()

    fun dismissDialog()

    fun closeScreen()

    fun showCodeValid()

    fun showGenericError()

    fun showMessageDialog(dialogId: Int)
}
