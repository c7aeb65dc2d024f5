/*
 * Declares what the withdraw preview screen must do for its presenter. It must render the preview
 * and its fee, address and reference lines, and launch the consent warning and the SCA PIN step.
 * It must also open agreements, show errors, status dialogs and bottom sheets, and keep the slip
 * and process ids between steps.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview

import activation.sca.ScaPinVerificationInput
import app.auth3.ProgressErrorView
import app.consent3.ConsentWarningInput
import com.fenretia.wallet.crypto.ui.withdraw.preview.model.StatusScreenUiModel
import com.fenretia.wallet.networking.model.DataException
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewData
import crypto.withdraw.preview2.TransactionFeeUiModel as TransactionFee
import legal.LegalDisclosure
import ui.model2.EvmeBexSuccessUiModel

/**
 * View contract of the crypto-balance withdraw preview screen (CryptoBalanceWithdrawPreviewActivity);
 * CryptoBalanceWithdrawPreviewContract is its presenter contract.
 */
interface EvmeBexPreviewScreen : ProgressErrorView {
    fun reloadPreview()
    fun showPreview(previewUiData: CryptoBalanceWithdrawPreviewData)
    fun showTransactionFee(transactionFee: TransactionFee)
    fun showCryptoAddress(cryptoAddress: String)
    fun showNetworkFee(networkFee: String)
    fun showFxFee(fxFee: String)
    fun showReference(title: String)
    fun launchConsentWarning(input: ConsentWarningInput)
    fun launchScaPinVerification(input: ScaPinVerificationInput)
    fun openAgreement(title: String, agreementUrl: LegalDisclosure)
    fun showError(exception: DataException)
    /**
     * The confirm button is only usable while this has been set to true.
     */
    fun setButtonEnabled(isButtonEnabled: Boolean)
    /**
     * Each id has a clear call and an update call. Both update calls accept null.
     */
    fun clearSlipId()
    fun updateSlipId(slipId: Long?)
    fun clearProcessId()
    fun updateProcessId(processId: String?)
    fun onPreviewReloadRequested()
    fun showSubtitle(subtitle: String)
    fun openAmountScreen()
    fun navigateToSuccess(uiModel: EvmeBexSuccessUiModel)
    fun showStatusDialog(statusScreenUiModel: StatusScreenUiModel)
    fun goToDashboard()
    /**
     * clickableParts may be null when the message has no clickable parts.
     */
    fun showBottomSheet(title: String, message: String, clickableParts: ArrayList<String>?)
}
