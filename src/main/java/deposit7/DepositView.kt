/*
 * Declares what a deposit screen must offer its presenter, extending the shared verification view.
 * Its calls cover loading state, preview and consent display, and fee and dialog text. They also
 * cover success and failure screens, and hand-offs to redirection, card payment, 3-D Secure, funds
 * upload and CVV entry.
 */
package deposit7

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.fenretia.wallet.networking.model.DataException
import customer.feedback.CustomerFeedbackEligibilityResult
import deposit.disclaimer.DisclaimerUiModel
import deposit.preview.DepositPreviewUiModel
import deposit6.Consent
import deposit6.DepositFundsUpload
import deposit6.DepositInstrument2 as DepositInstrument
import deposit6.SuggestedActions
import app.deposit3.DepositFailedUiModel
import deposit.verification.DepositView as MvpDepositView
import redirection.RedirectionConfig
import app.deposit.model.ThreeDsAction
import java.math.BigDecimal

interface DepositView : MvpDepositView {
    /**
     * showLoading and hideLoading are redeclared as overrides of the parent view, so callers using
     * either type reach the same methods.
     */
    override fun showLoading()
    fun showMessage(message: String)
    fun showNextBestAction(nextBestAction: DepositInstrument)
    fun showResult(result: CustomerFeedbackEligibilityResult)
    fun hideDisclaimers()
    fun showDisclaimers(disclaimers: List<DisclaimerUiModel>)
    fun showSuccess()
    fun showFee(fee: String)
    /**
     * The annotations mark dialogId as a view id resource and descriptionResId as a string
     * resource, which Android lint checks at call sites.
     */
    fun showDialogDescription(@IdRes dialogId: Int, @StringRes descriptionResId: Int)
    /**
     * suggestedActions may be null, whereas showDepositFailure takes only the failure model.
     */
    fun showDepositFailed(depositFailedUiModel: DepositFailedUiModel, suggestedActions: SuggestedActions?)
    fun showDepositConfirmation(title: String, amount: String, depositOptionType: String, paymentInstrumentId: String)
    fun showDepositPreview(depositPreviewUiModel: DepositPreviewUiModel)
    override fun hideLoading()
    /**
     * amount is a BigDecimal here, while startDepositRequest takes it as a String.
     */
    fun navigateToDepositFragment(fragmentId: Int, amount: BigDecimal, currencyId: String, paymentOption: String)
    fun showEmptyState()
    fun showConsentList(consents: List<Consent>)
    fun openRedirection(redirectionConfig: RedirectionConfig)
    fun startDepositRequest(amount: String, depositOptionType: String, paymentInstrumentId: String, currencyId: String)
    fun dismissDialog()
    fun showDepositFailure(depositFailedUiModel: DepositFailedUiModel)
    /**
     * cardCvv may be null, as in showCvvInput, while the key, account and card BIN are required.
     */
    fun showCardPayment(apiKey: String, accountId: String, cardBin: String, cardCvv: String?)
    fun showThreeDsAction(depositPreviewUiModel: DepositPreviewUiModel, threeDsAction: ThreeDsAction?, requiresCvv: Boolean)
    fun showFundsUpload(depositFundsUpload: DepositFundsUpload)
    fun showNetworkError(error: DataException)
    fun showCvvInput(cardCvv: String?)
}
