package com.fenretia.wallet.deposit.ui.apm.multibanco

import app.deposit6.CheckUploadFundsStatusInteractor
import app.deposit6.CheckUploadFundsStatusInteractor.UploadFundsResult
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import deposit.disclaimer.DisclaimerUiModel
import deposit6.DepositFundsUpload
import paymentinstructions.PaymentInstructionsFormatter
import paymentinstructions.PaymentInstructionsMapper
import payment.instructions.PaymentInstructionUiModel
import app.auth3.ModelProvider

class MultibancoPaymentDetailsPresenter(
    private val paymentInstructionsShareMessageMapper: PaymentInstructionsFormatter,
    private val checkMultibancoPaymentStatusInteractor: CheckUploadFundsStatusInteractor,
    private val paymentInstructionsUiMapper: PaymentInstructionsMapper,
    private val disclaimerMapper: DisclaimerMapper,
    presenterFacade: ModelProvider,
) : BasePresenter<MultibancoPaymentDetailsView>(presenterFacade), MultibancoPaymentDetailsContract {

    /**
     * Renders in a fixed order: the instructions, then the upload warning if flagged, then
     * disclaimers only when any exist.
     */
    override fun displayPaymentDetails(depositFundsUpload: DepositFundsUpload) {
        val uiModels = paymentInstructionsUiMapper.mapInstructions(depositFundsUpload.paymentInstruction)
        runOnView { it.showInstructions(uiModels) }

        if (depositFundsUpload.paymentInstruction.hasUploadWarning()) {
            runOnView { it.showUploadWarning() }
        }

        val disclaimers = depositFundsUpload.paymentInstruction.disclaimers.map {
            disclaimerMapper.mapDisclaimerWithStyle(it)
        }
        showDisclaimers(disclaimers)
    }

    override fun copyItemText(itemText: String) {
        runOnView { it.showItemText(itemText) }
    }

    override fun showShareInstructions(instructions: List<PaymentInstructionUiModel>) {
        runOnView { it.showShareMessage(paymentInstructionsShareMessageMapper.format(instructions)) }
    }

    override fun onContinueClicked(depositFundsUpload: DepositFundsUpload) {
        // The loading state is shown before the status call, and every outcome below, including a
        // thrown error, then moves to a result screen.
        launch {
            runOnView { it.showLoadingState() }
            val result = runCatching { checkMultibancoPaymentStatusInteractor.checkStatus(depositFundsUpload.id) }
            result.fold(
                onSuccess = { handleStatusResult(it, depositFundsUpload) },
                // A failed status check falls back to the pending screen
                onFailure = { runOnView { it.showPending() } },
            )
        }
    }

    /**
     * For Failure, the upload passed to showFailure carries suggestedActions from the status
     * result in place of its own.
     */
    private fun handleStatusResult(result: UploadFundsResult, depositFundsUpload: DepositFundsUpload) = when (result) {
        UploadFundsResult.Success -> runOnView { it.showSuccess() }
        UploadFundsResult.Pending -> runOnView { it.showPending() }
        is UploadFundsResult.Failure -> runOnView { it.showFailure(depositFundsUpload.copy(suggestedActions = result.suggestedActions)) }
    }

    /**
     * An empty list skips renderDisclaimers, so the view is never asked to render zero
     * disclaimers.
     */
    private fun showDisclaimers(disclaimers: List<DisclaimerUiModel>) {
        if (disclaimers.isNotEmpty()) runOnView { it.renderDisclaimers(disclaimers) }
    }
}
