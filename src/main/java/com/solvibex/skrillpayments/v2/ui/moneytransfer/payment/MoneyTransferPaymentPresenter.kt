/*
 * Runs the money transfer payment flow: requests go to the payment interactor, and each resulting
 * PaymentAction is routed by dispatchViewAction to a view call or to a follow-up step such as 3DS,
 * a bank redirect or a status check. Screens opened through the view with request codes 100 (3DS)
 * and 300 (redirect) report back through onActivityResult2, which routes them by that code. A 3DS
 * result goes through the 3DS result interactor and then a status check, whose action is
 * dispatched again. One MoneyTransferData instance is passed along the whole path and changed in
 * place by putField and setErrorMessage.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment

import analytics.AnalyticsTracker2
import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import com.fenretia.wallet.moneytransfer.ui.common.errors.ErrorCallback
import com.fenretia.wallet.moneytransfer.ui.common.errors.ErrorHandler
import formatting.AmountFormatter
import java.math.BigDecimal
import paymentinteraction.PaymentInteractor
import paymentscreen.MoneyTransferPaymentPresenterContract
import paymentscreen.MoneyTransferPaymentView
import paymentscreen.PaymentStatusInteractor
import app.auth3.ModelProvider as PresenterFacade
import recipientdetails.VulnerableCustomerModel
import screenrecording.ScreenRecordingInteractor
import threeds.S3dChallenge
import threedsresult.Handle3dsResultInteractor
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import transferdata.RecipientField
import threedsecure.dsl.ChallengeCallback
import transfermodel.PaymentRequest
import transfermodel.Redirection2
import transfermodel.SendDirectResult

/**
 * Presenter for the money transfer payment screen. Executes payments through the [PaymentInteractor]
 * and informs the view of the results.
 */
class MoneyTransferPaymentPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val handle3dsResultInteractor: Handle3dsResultInteractor,
    private val paymentStatusInteractor: PaymentStatusInteractor
) : MoneyTransferPresenter<MoneyTransferPaymentView>(
    presenterFacade,
    screenRecordingInteractor
), MoneyTransferPaymentPresenterContract {

    /**
     * fieldStringIds is read only by showRecipientDetails, which falls back to the bank label for
     * any key not in this map, including a null key.
     */
    companion object {

        /**
         * Mapping of field keys to specific [StringRes].
         */
        val fieldStringIds: Map<String, Int> = mapOf(
            "accountNumber" to R.string.money_transfer_field_accountNumber,
            "iban" to R.string.money_transfer_field_iban,
            "mobileNumber" to R.string.money_transfer_field_mobileNumber,
            "cardNumber" to R.string.money_transfer_field_cardNumber,
            "bank" to R.string.money_transfer_field_bank
        )
    }

    /**
     * Nothing is loaded when the view attaches; work starts only when the view calls
     * startPaymentProcessing or submitPayment.
     */
    override fun onViewAttached() {}

    /**
     * A true flag returns before tracking, so no analytics event is sent and no request is made;
     * handleDateOfBirthResult calls this with false, so a resumed payment is tracked and processed
     * again.
     */
    override fun startPaymentProcessing(alreadyProcessing: Boolean, data: MoneyTransferData) {
        if (alreadyProcessing) return

        AnalyticsTracker2.trackEvent(presenterFacade(), "smt_05_payment_processing")

        executeTransaction(PaymentRequest.Process(data))
    }

    /**
     * A null amount is sent as 0L rather than rejected, and the flag tells the interactor whether
     * the amount was edited.
     */
    override fun submitPayment(data: MoneyTransferData, isAmountChanged: Boolean) {
        executeTransaction(
            PaymentRequest.Submit(
                data.amount() ?: 0L,
                isAmountChanged,
                data
            )
        )
    }

    /**
     * The failure is logged before the error is shown, and the same generic payment error path is
     * used as for a failed 3DS result.
     */
    override fun onOpen3dsFailed(data: MoneyTransferData) {
        presenterFacade().logError(Throwable("Could not open SMT 3DS Activity"))
        showPaymentFailure(data)
    }

    override fun onActivityResult2(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        data: MoneyTransferData,
        sendDirectResult: SendDirectResult?
    ) {
        // Cancellation is checked before the request code, so cancelling any of the three screens
        // returns the user to the transfer data instead of an error; the handlers below therefore
        // see only non-cancelled result codes in their else branches.
        if (resultCode == Activity.RESULT_CANCELED) {
            onUserCancelled3ds(data)
            return
        }

        // These codes match those the presenter passes to the view: 300 in handleCustomerRedirect
        // and 100 in start3ds.
        when (requestCode) {
            300 -> handleBankPaymentResult(
                resultCode,
                intent,
                data
            ) // Bank payment redirection result
            100 -> handle3dsActivityResult(
                requestCode,
                resultCode,
                intent,
                data,
                sendDirectResult
            ) // 3DS result
            200 -> handleDateOfBirthActivityResult(
                resultCode,
                intent,
                data
            ) // DOB result

            else -> {
                // An unknown request code is logged and then treated as a failed payment, so the
                // screen never stays waiting without feedback.
                presenterFacade().logError(IllegalStateException("onActivityResult() for unexpected request code received!"))
                showPaymentFailure(data)
            }
        }
    }

    private fun handleDateOfBirthActivityResult(
        resultCode: Int,
        intent: Intent?,
        data: MoneyTransferData
    ) {
        if (resultCode == Activity.RESULT_OK) {
            handleDateOfBirthResult(intent, data)
        } else {
            handleDateOfBirthCancelled(data)
        }
    }

    private fun handleBankPaymentResult(
        resultCode: Int,
        intent: Intent?,
        data: MoneyTransferData
    ) {
        // On success the redirect screen must return an intent, and a missing one is thrown rather
        // than shown as a failure; any non-OK code counts as a redirect failure.
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                throw IllegalStateException("Status result is required, but it's missing on bank payment redirection result")
            }

            // A missing status extra defaults to false, so it is handled the same as an explicit
            // failure.
            val status = intent.getBooleanExtra(
                "EXTRA_RESULT_STATUS",
                false
            )
            if (status) {
                // A successful redirect does not complete the payment here; the real outcome is
                // fetched through a status check.
                onBankPaymentSucceeded(data)
            } else {
                handleBankRedirectFailure(data)
            }
        } else {
            handleBankRedirectFailure(data)
        }
    }


    /**
     * Executes the specified payment transaction request and dispatches and action on completion.
     *
     * @param request details about the payment request.
     */
    private fun executeTransaction(request: PaymentRequest) {
        // The interactor call runs inside the base class's launchInScope; any exception goes to
        // onError, and the early return skips dispatch because no action exists in that case.
        launchInScope {
            val action = try {
                paymentInteractor.execute(request)
            } catch (throwable: Throwable) {
                onError(throwable)
                return@launchInScope
            }

            // Dispatch the result action.
            dispatchViewAction(action)
        }
    }

    private fun handle3dsActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        data: MoneyTransferData,
        sendDirectResult: SendDirectResult?
    ) {
        if (resultCode == Activity.RESULT_OK) {
            launch3dsResult(requestCode, resultCode, intent, data, sendDirectResult)
        } else {
            showPaymentFailure(data)
        }
    }

    private fun launch3dsResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        data: MoneyTransferData,
        sendDirectResult: SendDirectResult?
    ) {
        // A null result intent is replaced with an empty one, so process3ds always gets a non-null
        // intent. When the direct send result extra is absent, the cvv from data and the
        // sendDirectResult supplied by the caller are added under their own keys; when it is
        // present, nothing is added.
        val result = intent ?: Intent()
        if (!result.hasExtra("EXTRA_SEND_DIRECT_RESULT")) {
            result.putExtra("cvv", data.getField("cvv"))
            result.putExtra(
                "s3d_sendDirectResult",
                sendDirectResult
            )
        }

        process3ds(requestCode, resultCode, result, data)
    }

    /**
     * User cancelled the date of birth step.
     */
    private fun handleDateOfBirthCancelled(data: MoneyTransferData) {
        showPaymentFailure(data)
    }

    /**
     * Parses a successful date of birth result and restarts the payment processing.
     */
    private fun handleDateOfBirthResult(intent: Intent?, data: MoneyTransferData) {
        // A successful date-of-birth result without the date is thrown as an error rather than
        // treated as a cancellation.
        val dob = intent?.getStringExtra("EXTRA_DATE_OF_BIRTH") ?: throw IllegalStateException(
            "Date of birth result is required, but it's missing on activity result"
        )

        // The date is stored on the shared data before restarting, so the new Process request
        // carries it; false skips the duplicate guard.
        data.putField("dateOfBirth", dob)
        startPaymentProcessing(false, data)
    }

    private fun handleCustomerRedirect(data: MoneyTransferData, redirection: Redirection2?) {
        if (redirection == null) {
            presenterFacade().logError(IllegalStateException("Customer redirected with missing required data!"))
            showPaymentFailure(data)
            return
        }

        // The payment option type is forwarded with request code 300, so the redirect's result
        // comes back to handleBankPaymentResult.
        val paymentOptionType = data.getStringField("paymentOptionType")
        applyOnView { it.openCustomerRedirect(redirection, paymentOptionType, 300) }
    }

    private fun handleBankRedirectFailure(data: MoneyTransferData) {
        showPaymentFailure(data)
    }

    private fun start3ds(s3dChallenge: S3dChallenge) {
        // Request code 100 routes the challenge result to handle3dsActivityResult.
        applyOnView { it.start3ds(s3dChallenge, 100) }
    }

    private fun onUserCancelled3ds(data: MoneyTransferData) {
        // A cancelled external step shows the transfer data again instead of an error.
        applyOnView { it.showTransferData(data) }
    }

    private fun checkTransactionStatus(data: MoneyTransferData) {
        launchInScope {
            // The status interactor's action goes back through dispatchViewAction, so a status
            // check can lead to any view state, including another status check when an error
            // action carries a null message.
            val action = paymentStatusInteractor.getStatus(data)
            dispatchViewAction(action)
        }
    }

    private fun onPaymentCompleted() {
        applyOnView {
            it.showPaymentCompleted(200)
        }
    }

    private fun onBankPaymentSucceeded(data: MoneyTransferData) {
        checkTransactionStatus(data)
    }

    private fun process3ds(
        requestCode: Int,
        resultCode: Int,
        intent: Intent,
        data: MoneyTransferData
    ) {
        launchInScope {
            runCatching {
                // The interactor receives 100 as the expected code together with the actual codes
                // and intent; if it returns normally the status is checked, and if it throws the
                // error is routed through showErrorDialog.
                handle3dsResultInteractor.handle(100, requestCode, resultCode, intent, data)
            }.onSuccess {
                checkTransactionStatus(data)
            }.onFailure { throwable ->
                showErrorDialog(throwable, data)
            }
        }
    }

    /**
     * Displays the transfer confirmation screen.
     *
     * @param data details about the MoneyTransfer.
     */
    private fun showTransferConfirmation(data: MoneyTransferData) {
        applyOnView { it.showTransferDetails(data) }
    }

    private fun showRequiredPaymentStep(data: MoneyTransferData, challenge: ChallengeCallback) {
        applyOnView { it.showRequiredStep(data, challenge) }
    }

    /**
     * Shows the error message on the transfer details, or checks the transaction status when there is none.
     */
    private fun showOptionalError(data: MoneyTransferData, message: String?) {
        // Any non-null message, even an empty one, is stored on the data and shown on the transfer
        // details; only null leads to a status check.
        if (message != null) {
            data.setErrorMessage(message)
            applyOnView { it.showTransferDetails(data) }
            return
        }

        checkTransactionStatus(data)
    }

    /**
     * Displays the correct error dialog on failed payment scenarios.
     */
    private fun showPaymentFailure(data: MoneyTransferData) {
        applyOnView { it.showPaymentError(data) }
    }

    /**
     * Handles the error by its type, either reporting it or showing the payment failure.
     */
    private fun showErrorDialog(throwable: Throwable, data: MoneyTransferData) {
        // ErrorHandler picks the callback from the throwable: close and cancel pass it to the base
        // onError, while message and retry show the payment error and ignore the title ids.
        ErrorHandler.handle(
            throwable,
            object : ErrorCallback {

                override fun onCloseError() {
                    onError(throwable)
                }

                override fun onMessageError(@StringRes titleRes: Int, @StringRes titleText: Int) {
                    showPaymentFailure(data)
                }

                override fun onCancelError() {
                    onError(throwable)
                }

                override fun onRetryError() {
                    showPaymentFailure(data)
                }
            }
        )
    }


    private fun showLoadingState(data: MoneyTransferData) {
        applyOnView { it.showLoading(data) }
    }

    private fun showPendingState(data: MoneyTransferData) {
        applyOnView { it.showPending(data) }
    }

    /**
     * Updates the view with new fee values.
     */
    private fun showFeeUpdate(data: MoneyTransferData) {
        applyOnView { it.showFeeUpdate(data) }
    }

    /**
     * @param errorMessage optional error message.
     */
    private fun showErrorWithMessage(errorMessage: String?, data: MoneyTransferData) {
        // This uses the same rule as showOptionalError, but a present message leads to the failure
        // screen instead of the transfer details.
        if (errorMessage != null) {
            data.setErrorMessage(errorMessage)
            applyOnView { it.showFailure(data) }
            return
        }

        checkTransactionStatus(data)
    }

    private fun showCancelledDialog(data: MoneyTransferData) {
        applyOnView { it.showFailure(data) }
    }

    private fun showDetailsRequired(data: MoneyTransferData) {
        applyOnView { it.showDetailsRequired(data) }
    }

    /**
     * Dispatches the actual action to the view.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun dispatchViewAction(action: PaymentAction) {
        // Every branch maps one action type to one presenter step; ShowSuccessAction is matched by
        // equality, not by type, and ShowPaymentSummaryAction starts 3DS with its challenge.
        when (action) {
            is PaymentAction.ShowRequiredStepAction -> showRequiredPaymentStep(
                action.data(),
                action.challenge()
            )
            is PaymentAction.ShowDetailsRequiredAction -> showDetailsRequired(
                action.data()
            )
            is PaymentAction.ShowTransferDataAction -> showTransferConfirmation(
                action.data()
            )
            is PaymentAction.ShowOptionalErrorAction -> showOptionalError(
                action.data(),
                action.message()
            )
            PaymentAction.ShowSuccessAction -> onPaymentCompleted()
            is PaymentAction.ShowCancelledAction -> showCancelledDialog(action.data())
            is PaymentAction.ShowErrorMessageAction -> showErrorWithMessage(
                action.message(),
                action.data()
            )
            is PaymentAction.ShowPaymentErrorAction -> showPaymentFailure(action.data())
            is PaymentAction.ShowLoadingAction -> showLoadingState(action.data())
            is PaymentAction.ShowFeeUpdateAction -> showFeeUpdate(action.data())
            is PaymentAction.ShowPendingAction -> showPendingState(action.data())
            is PaymentAction.ShowErrorDialogAction -> showErrorDialog(
                action.error(),
                action.data()
            )
            is PaymentAction.ShowPaymentSummaryAction -> start3ds(action.challenge())
            is PaymentAction.ShowRedirectAction -> handleCustomerRedirect(
                action.data(),
                action.redirection()
            )
            is PaymentAction.ShowRecipientAmountAction -> showRecipientDetails(action)
        }
    }

    private fun showRecipientDetails(action: PaymentAction.ShowRecipientAmountAction) {
        val data = action.data()
        val recipientField: RecipientField? = data.recipientField()

        val fieldKey: String? = recipientField?.key()
        // A missing recipient field gives an empty value and a null key, which later selects the
        // bank label.
        var fieldValue: String = recipientField?.value() ?: ""
        // Only mobile numbers get the country code in front, with a space: country code "+44" and
        // value "7700900" show as "+44 7700900".
        if (fieldKey == "mobileNumber") {
            fieldValue = data.getCountryCode() + " " + fieldValue
        }

        // The recipient amount is stored as a string and parsed exactly, so "12.50" becomes 12.50,
        // which AmountFormatter then formats with the recipient currency.
        val amount = BigDecimal(data.getField("recipientAmount") ?: "")
        val currency = data.getField("recipientCurrency") ?: ""
        val customerType = action.customerType()

        applyOnView {
            it.showRecipientAmount(
                VulnerableCustomerModel(
                    fieldStringIds[fieldKey] ?: R.string.money_transfer_field_bank,
                    fieldValue,
                    AmountFormatter.format(amount, currency),
                    customerType
                ),
                data
            )
        }
    }
}
