/*
 * Declares the calls a crypto balance withdrawal preview screen must accept. A presenter fills in
 * the title, preview data, fees and address through it, then drives the consent, PIN verification,
 * progress, error, success or status screens. It extends ProgressErrorView and redeclares two of
 * its members.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview

import activation.sca.ScaPinVerificationInput
import app.auth3.ProgressErrorView
import com.fenretia.wallet.crypto.ui.withdraw.preview.model.StatusScreenUiModel
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewData
import crypto.withdraw.preview2.TransactionFeeUiModel as TransactionFee
import com.fenretia.wallet.networking.model.DataException
import ui.model2.EvmeBexSuccessUiModel
import app.consent3.ConsentWarningInput
import legal.LegalDisclosure

interface CryptoBalanceWithdrawPreviewView : ProgressErrorView {
    fun showTitle(title : String)
    fun showSubtitle(subtitle : String)
    fun showPreviewData(previewUiData: CryptoBalanceWithdrawPreviewData)
    fun copySlipId(slipId: Long?)
    fun showTransactionFee(transactionFee: TransactionFee)
    fun showNetworkFee(networkFee: String)
    fun hideNetworkFee()
    fun showCryptoAddress(cryptoAddress: String)
    fun showProcessId(processId: String?)
    fun showConsentWarning(input: ConsentWarningInput)
    fun showPinVerification(input: ScaPinVerificationInput)
    fun showDataError(exception: DataException)
    fun showSuccess()
    fun setButtonEnabled(isButtonEnabled : Boolean)
    fun showFinalizeProgress()
    /**
     * Redeclared without a body, so every implementer must provide it even if ProgressErrorView
     * supplies one.
     */
    override fun hideProgress()
    fun showSuccessScreen(uiModel: EvmeBexSuccessUiModel)
    fun showStatusScreen(statusScreenUiModel: StatusScreenUiModel)
    fun dismiss()
    /**
     * Takes the crypto-specific disclosure type rather than the general LegalDisclosure.
     */
    fun showLegalDisclosure(title: String, agreementUrl: LegalDisclosure.CryptoDisclosure)
    /**
     * clickableParts defaults to null, so callers may pass only the title and message.
     */
    fun showInfoBottomSheet(title : String, message : String, clickableParts: ArrayList<String>? = null)
    fun showFxFee(fxFee: String)
    override fun hideLoading()
}
