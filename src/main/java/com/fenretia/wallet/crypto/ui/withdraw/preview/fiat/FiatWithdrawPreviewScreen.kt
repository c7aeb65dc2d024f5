/*
 * Declares the calls a fiat withdrawal preview screen must accept from its presenter. These cover
 * configuration and preview data, the fee, exchange-rate and address fields, and the consent and
 * PIN steps. They also cover progress, errors, status and success screens, and navigation to
 * amount entry, the EvmeBex flow or the dashboard. It extends ProgressErrorView and redeclares
 * three of its members.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.fiat

import activation.sca.ScaPinVerificationInput
import app.auth3.ProgressErrorView
import app.consent3.ConsentWarningInput
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import com.fenretia.wallet.crypto.ui.withdraw.preview.model.StatusScreenUiModel
import crypto.withdraw.preview.EvmeBexPreviewConfiguration
import crypto.withdraw.preview.EvmeBexPreviewUiData
import crypto.withdraw.preview2.TransactionFeeUiModel as TransactionFee
import legal.LegalDisclosure
import com.fenretia.wallet.networking.model.DataException
import ui.model2.EvmeBexSuccessUiModel

interface FiatWithdrawPreviewScreen : ProgressErrorView{
    fun showConfiguration(configuration: EvmeBexPreviewConfiguration)
    fun showPreviewData(evmeBexPreviewUiData : EvmeBexPreviewUiData)
    fun showConsentWarning(input: ConsentWarningInput)
    fun showPinVerification(input: ScaPinVerificationInput)
    fun setButtonEnabled(enabled : Boolean)
    fun setNetworkFeeVisible(isVisible : Boolean)
    fun showFinalizeProgress()
    fun showStatusScreen(statusScreenUiModel: StatusScreenUiModel)
    fun copySlipId(slipId: Long?)
    /**
     * Redeclared without a body here and below, so every implementer must supply showProgress,
     * hideProgress and hideLoading itself.
     */
    override fun showProgress()
    override fun hideProgress()
    fun hideProgressBar()
    fun showProcessId(processId : String?)
    fun showTransactionFee(transactionFeeUiModel : TransactionFee)
    fun hideNetworkFee()
    fun hideCheckbox()
    fun showNetworkFee(networkFee : String)
    fun showInfoDialog(title : String, message : String)
    /**
     * Unlike the crypto balance view, clickableParts here has no default and cannot be null.
     */
    fun showClickableInfo(title : String, message : String, clickableParts: ArrayList<String>)
    fun dismiss()
    /**
     * Accepts any LegalDisclosure, not only the crypto one.
     */
    fun showLegalDisclosure(title: String, agreementUrl: LegalDisclosure)
    /**
     * feesInfo is nullable here, while showFeesInfoDialog requires non-null text.
     */
    fun showFeesInfo(feesInfo : String?)
    fun showExchangeRateBreakdown(exchangeRateBreakdownConfiguration: CryptoExchangeRateBreakdownConfiguration)
    fun showFxFee(fxFee: String)
    fun showExchangeRate(exchangeRate: String)
    fun showFiatAmount(fiatAmount: String)
    fun showCryptoAddress(truncatedCryptoAddress : String)
    fun showSuccessScreen(uiModel: EvmeBexSuccessUiModel)

    fun showFeesInfoDialog(feesInfo: String, title : String)

    fun showDataError(exception: DataException)
    fun showAcknowledgeText()
    fun clearSlipId()
    fun clearProcessId()
    fun reloadFeeTransparencyPreview()
    fun openWithdrawAmount()
    fun openEvmeBex()
    fun openDashboard()
    fun markPreviewLoaded()
    override fun hideLoading()
}
