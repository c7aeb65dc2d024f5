/*
 * Drives the transaction status screen: a received status is rendered and its retry option is
 * applied, and if the status carries an enrollment, a prompt appears two seconds later. Confirming
 * or retrying the enrollment calls the create interactor while progress is shown. A created result
 * sets the merchant name. An SCA challenge opens a prompt, and its successful result repeats the
 * create call with the challenge's event ids. Declining deletes the enrollment for the payment
 * session and ignores errors.
 */
package com.fenretia.wallet.zendarix.ui.status

import activation.sca.ScaResult2
import activation.sca.ScaType
import android.content.res.Resources
import app.auth3.ModelProvider as PresenterFacade
import app.payment.confirmation.RetryOption
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.zendarix.domain.interactor.ZendaRixUsageEventInteractor
import kotlinx.coroutines.delay
import payment.confirmation.RenneNixEnrollmentUiModel as DeliveryAddressUiModel
import payment.confirmation.TransactionStatusUiModel
import strings.PaymentStrings
import zendarix.rennenix.CreateRenneNixInteractor
import zendarix.rennenix.DeleteRenneNixInteractor

class ZendaRixStatusPresenter constructor(
    presenterFacade: PresenterFacade,
    private val declineMerchantEnrollmentInteractor: DeleteRenneNixInteractor,
    private val createRenneNixInteractor: CreateRenneNixInteractor,
    private val usageEventInteractor: ZendaRixUsageEventInteractor,
    private val resources: Resources
) : BasePresenter<ZendaRixStatusView>(presenterFacade), ZendaRixStatusActions {

    override fun onRenneNixConfirmed(renneNixEnrollmentUiModel: DeliveryAddressUiModel?) {
        createRenneNix(renneNixEnrollmentUiModel, null, null)
    }

    /**
     * Follows the same path as confirming: a retry starts a fresh create call without SCA event
     * ids.
     */
    override fun onRenneNixRetried(renneNixEnrollmentUiModel: DeliveryAddressUiModel?) {
        createRenneNix(renneNixEnrollmentUiModel, null, null)
    }

    override fun onNotNowClicked(renneNixEnrollmentUiModel: DeliveryAddressUiModel?) {
        // Without a model there is no payment session to decline, so nothing happens.
        renneNixEnrollmentUiModel ?: return

        launchCoroutine {
            // The view is not told about the outcome, and a failed delete is swallowed here.
            runCatching {
                declineMerchantEnrollmentInteractor.deleteRenneNix(renneNixEnrollmentUiModel.paymentSessionId)
            }
        }
    }

    override fun onTransactionStatusReceived(transactionStatusUiModel: TransactionStatusUiModel) {
        applyOnView { renderTransactionStatus(transactionStatusUiModel) }

        when (transactionStatusUiModel.buttonConfiguration) {
            RetryOption.RETRY -> applyOnView { showRetry() }
            RetryOption.NONE -> applyOnView { showNone() }
        }

        // Runs after rendering and button setup; the prompt itself is delayed, so this call
        // returns at once.
        showRenneNixEnrollmentIfAvailable(transactionStatusUiModel)
    }

    override fun onCloseClicked() {
        applyOnView { close() }
    }

    override fun onScaResult(result: ScaResult2, renneNixEnrollmentUiModel: DeliveryAddressUiModel?) {
        // Success passes the challenge's event ids, and either may be null when the result has no
        // event; Canceled leaves the screen as it is.
        when (result) {
            is ScaResult2.Success ->
                createRenneNix(
                    renneNixEnrollmentUiModel,
                    result.scaEvent?.eventId,
                    result.scaEvent?.clientEventId
                )
            ScaResult2.Failure,
            ScaResult2.Unknown,
            ScaResult2.MultipleAttempts ->
                applyOnView { showDialogId(1) }
            ScaResult2.Canceled -> {
            }
        }
    }

    override fun onDismissed() {
        applyOnView { reset() }
    }

    private fun createRenneNix(
        renneNixEnrollmentUiModel: DeliveryAddressUiModel?,
        eventId: String?,
        clientEventId: String?
    ) {
        // Returning before showProgress means a null model never leaves a spinner on screen.
        val addressData = renneNixEnrollmentUiModel ?: return
        applyOnView { showProgress() }

        launchCoroutine {
            runCatching {
                createRenneNixInteractor.createRenneNix(
                    addressData.paymentSessionId,
                    addressData.instrumentId,
                    eventId,
                    clientEventId
                )
            }.onSuccess { result ->
                applyOnView { hideProgress() }
                // Progress is hidden before branching, so the created path and the challenge path
                // both start from a cleared view; failures go to the base error handler instead.
                when (result) {
                    CreateRenneNixInteractor.CreateRenneNixResult.Created -> {
                        updateMerchantName(addressData)
                    }
                    is CreateRenneNixInteractor.CreateRenneNixResult.ScaChallenge ->
                        showScaDialog(result.scaType)
                }
            }.onFailure(::handleError)
        }
    }

    private fun showScaDialog(scaType: ScaType) {
        applyOnView {
            val result = resources.getString(PaymentStrings.renneNixScaInfo)
            // Passing null means no screen-start tracking event name goes with the prompt.
            showScaPrompt(scaType, result, null)
        }
    }

    private fun updateMerchantName(renneNixEnrollmentUiModel: DeliveryAddressUiModel) {
        // A missing merchant name is shown as an empty string.
        applyOnView { setMerchantName(renneNixEnrollmentUiModel.merchantName.orEmpty()) }
    }

    /**
     * Shows the trusted merchant enrollment prompt after a short delay, if the status offers one.
     */
    private fun showRenneNixEnrollmentIfAvailable(transactionStatusUiModel: TransactionStatusUiModel) {
        transactionStatusUiModel.renneNixEnrollment?.let {
            launchCoroutine {
                // Each status that carries an enrollment launches its own delayed coroutine, so
                // the prompt and the tracking event happen once for each such status.
                delay(2000L)
                applyOnView { showEnrollmentPrompt() }
                // The tracking event is sent after the prompt is requested from the view, in the
                // same coroutine.
                usageEventInteractor.trackRenneNixBottomSheetDisplayed()
            }
        }
    }

    companion object
}
