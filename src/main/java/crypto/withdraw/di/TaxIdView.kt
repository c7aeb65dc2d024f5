/*
 * Declares the operations a presenter can call on this screen, on top of the progress and error
 * handling inherited from ProgressErrorView. It holds no state and sets no call order.
 */
package crypto.withdraw.di

import app.auth3.ProgressErrorView
import app.crypto.withdraw.EvmeBexCardDisclaimerUiModel
import app.crypto3.TaxIdAction
import kyc2.KycConfiguration

interface TaxIdView : ProgressErrorView {
    fun close()
    fun startKyc(kycConfiguration: KycConfiguration)
    fun renderTaxIdForm(uiModel: EvmeBexCardDisclaimerUiModel)
    fun showTaxIdSubmit(submitTaxId: TaxIdAction.SubmitTaxId)
    fun showSuccess()
    fun showError()
    fun showDialog(description: String, dialogId: Int)
    /**
     * Card enablement, the tag labels and both heading texts all arrive together in one call.
     */
    fun showPaymentOptions(
        isCardEnabled: Boolean,
        tagTexts: Array<String>,
        title: String,
        description: String
    )
    fun showLoader()
    fun hideLoader()
    fun renderForm(uiModel: EvmeBexCardDisclaimerUiModel)
}
