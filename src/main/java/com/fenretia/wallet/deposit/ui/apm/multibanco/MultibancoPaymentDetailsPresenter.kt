/*
 * Drives the Multibanco payment details view for one DepositFundsUpload. Its payment instruction
 * is mapped into instruction and disclaimer UI models, and user actions on them are answered with
 * toasts. Confirming the deposit starts a coroutine through launch that shows loading and asks the
 * status interactor about the deposit id. It then turns the answer into a success, pending or
 * failure screen. Every view call goes through runOnView, and the presenter keeps no state of its
 * own between calls.
 */
package com.fenretia.wallet.deposit.ui.apm.multibanco

import app.deposit6.CheckMultibancoPaymentStatusInteractor as CheckUploadFundsStatusInteractor
import app.deposit6.CheckMultibancoPaymentStatusInteractor.UploadFundsResult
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
     * Renders in a fixed order: the instructions, then disclaimers only when any exist.
     */
    override fun loadPaymentDetails(depositFundsUpload: DepositFundsUpload) {
        // Instructions are shown before any disclaimer is mapped, so the view already has them
        // even if disclaimer mapping throws.
        val uiModels = paymentInstructionsUiMapper.mapInstructions(depositFundsUpload.paymentInstruction)
        runOnView { it.showInstructions(uiModels) }

        // Each disclaimer maps to exactly one styled model, so an instruction with no disclaimers
        // yields an empty list here.
        val disclaimers = depositFundsUpload.paymentInstruction.disclaimers.map {
            disclaimerMapper.mapDisclaimerWithStyle(it)
        }
        showDisclaimers(disclaimers)
    }

    override fun onInstructionSelected(itemText: String) {
        runOnView { it.showToast(itemText) }
    }

    /** The instructions as one message, copied as a selected item is. */
    override fun submitInstructions(instructions: List<PaymentInstructionUiModel>) {
        runOnView { it.showToast(paymentInstructionsShareMessageMapper.format(instructions)) }
    }

    override fun confirmDeposit(depositFundsUpload: DepositFundsUpload) {
        launch {
            runOnView { it.showLoading() }
            // Only the deposit id is sent, and any exception from the interactor is captured as a
            // failure value instead of escaping the coroutine.
            val result = runCatching { checkMultibancoPaymentStatusInteractor(depositFundsUpload.id) }
            result.fold(
                onSuccess = { handleStatusResult(it, depositFundsUpload) },
                // A failed status check falls back to the pending screen
                onFailure = { runOnView { it.showPending() } },
            )
        }
    }

    /**
     * A Failed result reaches the view as the same deposit with its suggestedActions replaced by
     * those the status check returned.
     */
    private fun handleStatusResult(result: UploadFundsResult, depositFundsUpload: DepositFundsUpload) = when (result) {
        UploadFundsResult.Completed -> runOnView { it.showSuccess() }
        UploadFundsResult.Pending -> runOnView { it.showPending() }
        is UploadFundsResult.Failed -> runOnView { it.showFailure(depositFundsUpload.copy(suggestedActions = result.suggestedActions)) }
    }

    /**
     * An empty list skips showDisclaimers, so the view is never asked to render zero
     * disclaimers.
     */
    private fun showDisclaimers(disclaimers: List<DisclaimerUiModel>) {
        if (disclaimers.isNotEmpty()) runOnView { it.showDisclaimers(disclaimers) }
    }
}
