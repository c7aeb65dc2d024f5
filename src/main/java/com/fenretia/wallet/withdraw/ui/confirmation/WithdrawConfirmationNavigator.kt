/*
 * Contract for the withdrawal confirmation screen. It combines progress and error display, data
 * exception handling and account status with withdrawal-specific callbacks. These cover fees and
 * instrument choice, the confirmation, finalize, review and preview models, compliance inputs such
 * as email, documents, purposes and income sources, dynamic form fields, success and failure
 * screens, and leaving the flow.
 */
package com.fenretia.wallet.withdraw.ui.confirmation

import app.auth3.AccountStatusView
import app.auth3.ProgressErrorView
import app.form.FormField
import app.form.WithdrawNextBestAction
import app.withdraw.ConsentSlip
import app.withdraw.WithdrawSuccess
import app.withdraw2.WithdrawConfirmation
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPurpose
import obrovia.callbacks.DataExceptionListener
import withdraw.preview.WithdrawPreviewUiModel
import java.math.BigDecimal

interface WithdrawConfirmationNavigator: ProgressErrorView, DataExceptionListener, AccountStatusView {

    fun showErrorDialog(localizedErrorTitle: String?, localizedErrorMessage: String?)
    /**
     * Both texts default to null, so callers can open the failure screen without any localized
     * title or message.
     */
    fun openTransactionFailedScreen(localizedErrorTitle: String? = null, localizedErrorMessage: String? = null)
    fun onBackPressed()

    fun showSummary()
    fun setActionEnabled(enable: Boolean)
    fun onFreshTokenUpdated(isFreshToken: Boolean)
    /**
     * The processing percent is a BigDecimal, so the fee rate reaches the screen without
     * floating-point rounding.
     */
    fun showProcessingFee(processingCurrency: String, processingPercent: BigDecimal)
    fun showProcessingCurrency(processingCurrency: String, feeCurrency: String)
    fun showCancelDialog()

    fun onInstrumentChosen(instrumentId: Long, countryId: String)
    fun showInstrumentSummary(instrumentTitle: String, instrumentName: String, amount: String)

    fun showFinalizeModel(model: WithdrawConfirmation)
    fun showConfirmationModel(model: WithdrawConfirmation)

    fun showEmail(email: String?)
    fun showDocuments()
    fun showPurposes(purposeList: List<WithdrawFundsPurpose>)
    /**
     * Income sources arrive as labels keyed by Int.
     */
    fun showIncomeSources(incomeSourceOptionsList: Map<Int, String>)
    fun onRequestCodeHandled(requestCode: Int)

    /**
     * The ConsentSlip configures the finalize step that follows navigation.
     */
    fun navigateToFinalize(finalizeConfig: ConsentSlip)
    fun showWithdrawSuccess(withdrawSuccessDomainModel: WithdrawSuccess)
    fun showSuccessScreen()
    fun onFinalizeConfirmed()
    fun showInternationalDisclaimer()
    fun showMessage(message: String)
    fun showRetry()
    fun showLoadingState()
    fun showEmptyState()
    fun showContent()
    fun finishFlow()
    /**
     * This takes the same localized title and message as showErrorDialog, together with the next
     * best actions to offer.
     */
    fun showNextBestActions(
        localizedErrorTitle: String?,
        localizedErrorMessage: String?,
        nextBestActions: List<WithdrawNextBestAction>
    )
    fun showReviewModel(model: WithdrawConfirmation)
    fun showPreviewModel(withdrawPreviewUiModel: WithdrawPreviewUiModel)
    fun showDynamicFields(dynamicFields: List<FormField>)
    fun showTermsScreen()
}
