/*
 * Declares the presenter calls of the crypto balance withdraw preview behind EvmeBexPreviewScreen.
 * They cover the preview with its finalize-in-progress flag, the arrival time, dialogs by id with
 * confirm, negative and cancel answers, the confirmation checkbox, and the terms, privacy and info
 * links. They also cover the results of the slip and SCA steps, each carrying the slip and process
 * ids.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview

import activation.sca.ScaResult2
import activityresult.ResultStatus
import app.mvp.MvpPresenter
import crypto.withdraw.preview2.ArrivalTimeUiModel
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewConfiguration

interface CryptoBalanceWithdrawPreviewContract : MvpPresenter<EvmeBexPreviewScreen> {

    fun showConfiguration(configuration: CryptoBalanceWithdrawPreviewConfiguration)
    fun showWithdrawPreview(
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        isWithdrawFinalizeInProgress: Boolean
    )

    fun showProgress()

    fun hideProgress()

    fun showArrivalTime(arrivalTime: ArrivalTimeUiModel?)

    fun navigateBack()

    fun showDialog(dialogId: Int)

    fun showInfoDialog(dialogId: Int)

    fun handleSlipResult(
        result: ResultStatus,
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        slipId: Long?,
        processId: String?
    )

    /**
     * Here processId comes before slipId, which is the reverse of handleSlipResult in this same
     * interface.
     */
    fun handleScaResult(
        result: ScaResult2,
        configuration: CryptoBalanceWithdrawPreviewConfiguration,
        processId: String?,
        slipId: Long?
    )

    fun init()

    fun setConfirmationChecked(isChecked: Boolean)

    fun showErrorDialog(dialogId: Int)

    fun onTermsClicked()

    fun onPrivacyClicked()

    fun onInfoClicked()

    fun onDialogConfirmed(dialogId: Int)

    fun onDialogNegative(dialogId: Int)

    fun onDialogCancelled(dialogId: Int)

}
