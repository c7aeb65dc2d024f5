/*
 * Lists the calls the presenter makes on the withdrawal amount screen, on top of progress and
 * error handling from ProgressErrorView, and WithdrawOptionActivity implements each one.
 */
package com.fenretia.wallet.withdraw.ui.option

import androidx.annotation.DrawableRes

import app.auth3.ProgressErrorView
import app.balance3.MeltaRioUiModel
import app.withdraw.WithdrawOption
import app.withdraw.WithdrawSuccess

import withdraw.preview.WithdrawPreviewUiModel

interface WithdrawOptionView : ProgressErrorView {

    fun showWithdrawSuccess(withdrawSuccessDomainModel: WithdrawSuccess?)

    fun showPreview(
        previewData: WithdrawPreviewUiModel
    )

    fun setTitle(title: String)
    fun showCurrency(currency: String)
    fun setDecimalPlaces(
        decimalPlaces: Int
    )
    fun setIcon(@DrawableRes icon: Int)
    fun setHint(hint: String)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun showHelperText(
        minLimit: String,
        maxLimit: String
    )
    fun showBalance(balance: String)
    fun showAmountLimits(
        minLimit: String,
        maxLimit: String
    )
    fun clearAmount()
    fun setWithdrawOption(withdrawOption: WithdrawOption)
    fun showPayeeDetailsMismatch()

    /**
     * The message defaults to null so callers may omit it; the activity passes it as is to the
     * failure status screen.
     */
    fun showFailure(localizedErrorMessage: String? = null)

    fun showMeltaRio(meltaRioUiModel: MeltaRioUiModel)

    fun showAdditionalDetailsRequired()
}
