/*
 * Drives the payment step of a money transfer and turns each payment status into a view action.
 * initialize sends a direct-send request through the PaymentRouter, and dispatchStatus maps the
 * returned PaymentStatus to a screen or to an outside challenge: 3DS, date of birth, bank
 * redirection or a high-risk consent warning. Each challenge is started with its own request code,
 * and its result comes back through onChallengeResult. From there the flow starts again by
 * resending the payment, sending a consent request, or fetching the status again. One
 * MoneyTransferData object travels through every step, and steps write parameters and reference
 * numbers into it.
 */
package com.fenretia.wallet.moneytransfer.ui.payment

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.moneytransfer.model.Discount
import app.moneytransfer.model.Redirection2 as Redirection
import app.moneytransfer.model.SendDirectResult
import app.moneytransfer.model.TransferRequest
import app.moneytransfer.payment.PaymentRouter
import app.moneytransfer.payments.ResolutionRequiredException
import activityresult.CurrencyFormatter
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.common.errors.ErrorCallback
import com.fenretia.wallet.moneytransfer.ui.common.errors.handle as dispatchError
import com.fenretia.wallet.moneytransfer.ui.payment.status.PaymentStatus
import consent.ui.ConsentWarningUiModel
import moneytransfer.threeds.Handle3dsResultInteractor
import resources.R
import java.math.BigDecimal

/**
 * paymentInteractor sends the first and consent requests, handle3dsResultInteractor consumes 3DS
 * activity results, and paymentStatusInteractor fetches the status after a bank redirect or a
 * handled 3DS result.
 */
internal class MoneyTransferPaymentPresenter(
    presenterFacade: ModelProvider,
    private val paymentInteractor: PaymentRouter,
    private val handle3dsResultInteractor: Handle3dsResultInteractor,
    private val paymentStatusInteractor: PaymentStatusInteractor
) : MoneyTransferBasePresenter<PaymentView>(presenterFacade), PaymentPresenterContract {

    /**
     * Receives every activity result from the challenges started in dispatchStatus;
     * sendDirectResult is only passed on to the 3DS path.
     */
    override fun onChallengeResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        moneyTransferData: MoneyTransferData,
        sendDirectResult: SendDirectResult?
    ) {
        // Branch order matters. The consent-warning result is matched before the RESULT_CANCELED
        // check, so cancelling that dialog still reaches onTransactionResult as a decline. For
        // every other request code, a cancel opens the canceled status and never shows
        // a failure.
        when {
            requestCode == REQUEST_CODE_CONSENT_WARNING -> onTransactionResult(resultCode, moneyTransferData)
            resultCode == Activity.RESULT_CANCELED -> showTransactionCanceled(moneyTransferData)
            requestCode == REQUEST_CODE_3DS -> onThreeDsResult(
                requestCode,
                resultCode,
                data,
                moneyTransferData,
                sendDirectResult
            )
            requestCode == REQUEST_CODE_DATE_OF_BIRTH -> onDateOfBirthRequestResult(
                resultCode, data,
                moneyTransferData
            )
            requestCode == REQUEST_CODE_REDIRECTION -> onBankRedirectionResult(
                resultCode, data,
                moneyTransferData
            )
            else -> {
                // An unknown code is logged, and the user then sees the failed screen rather than
                // the canceled one.
                crashReporter().logError(IllegalStateException("onChallengeResult() for unexpected request code received!"))
                showTransactionFailure(moneyTransferData)
            }
        }
    }

    private fun showTransactionCanceled(moneyTransferData: MoneyTransferData) {
        applyOnView { v ->
            v.showCanceled(moneyTransferData)
        }
    }

    /**
     * Success needs RESULT_OK and a true EXTRA_RESULT_STATUS, and a missing extra reads as false,
     * so it counts as failure; RESULT_OK with null data throws instead of showing a screen.
     */
    private fun onBankRedirectionResult(resultCode: Int, data: Intent?, moneyTransferData: MoneyTransferData) {
        when (resultCode) {
            Activity.RESULT_OK ->
                if (data == null) throw IllegalStateException("Status result is required, but it's missing on bank payment redirection result")
                else if (data.getBooleanExtra("EXTRA_RESULT_STATUS", false)) {
                    onBankRedirectSuccess(moneyTransferData)
                } else {
                    onBankRedirectFailure(moneyTransferData)
                }
            else -> onBankRedirectFailure(moneyTransferData)
        }
    }

    /**
     * A successful redirect does not mean the money was paid, so the final screen comes from a
     * fresh status fetch.
     */
    private fun onBankRedirectSuccess(moneyTransferData: MoneyTransferData) {
        checkTransactionStatus(moneyTransferData)
    }

    private fun onBankRedirectFailure(moneyTransferData: MoneyTransferData) {
        showTransactionFailure(moneyTransferData)
    }

    private fun onDateOfBirthRequestResult(resultCode: Int, data: Intent?, moneyTransferData: MoneyTransferData) {
        when (resultCode) {
            Activity.RESULT_OK -> saveDateOfBirth(data, moneyTransferData)
            else -> showTransactionFailureFromResult(moneyTransferData)
        }
    }

    /**
     * Stores the date under "dateOfBirth" and calls initialize(false, ...), which sends the whole
     * direct-send request again with the new parameter. Because initialize returns Unit, the let
     * block is never null, so the elvis throws only when data or its extra is missing.
     */
    private fun saveDateOfBirth(data: Intent?, moneyTransferData: MoneyTransferData) {
        data?.getStringExtra("EXTRA_DATE_OF_BIRTH")?.let { dateOfBirth ->
            moneyTransferData.putParam("dateOfBirth", dateOfBirth)
            initialize(false, moneyTransferData)
        } ?: throw IllegalStateException("Date of birth result is required, but it's missing on activity result")
    }

    private fun showTransactionFailureFromResult(moneyTransferData: MoneyTransferData) = showTransactionFailure(moneyTransferData)

    private fun onThreeDsResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        moneyTransferData: MoneyTransferData,
        oldSendDirectResult: SendDirectResult?
    ) {
        // Cancels never get here because onChallengeResult handles them first, so the else branch
        // only sees result codes other than OK and CANCELED.
        if (resultCode == Activity.RESULT_OK) {
            addThreeDsExtrasAndProcess(requestCode, resultCode, data, moneyTransferData, oldSendDirectResult)
        } else {
            showTransactionFailure(moneyTransferData)
        }
    }

    /**
     * data may be null, so an empty Intent stands in. When the result has no
     * EXTRA_SEND_DIRECT_RESULT, the stored "cvv" parameter and the earlier sendDirectResult are
     * added under their own keys before the interactor reads the intent.
     */
    private fun addThreeDsExtrasAndProcess(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        moneyTransferData: MoneyTransferData,
        sendDirectResult: SendDirectResult?
    ) {
        val intent = data ?: Intent()
        if (!intent.hasExtra("EXTRA_SEND_DIRECT_RESULT")) {
            intent.putExtra("cvv", moneyTransferData.getParam("cvv"))
            intent.putExtra("s3d_sendDirectResult", sendDirectResult)
        }
        process3ds(requestCode, resultCode, intent, moneyTransferData)
    }

    override fun onBackPressed() {
        // The payment is under way: back does nothing until its result opens the next screen.
    }

    /**
     * Logs the failure to start the challenge activity and shows the failed screen, so the user is
     * not left on the processing screen with back disabled.
     */
    override fun onIntentSendFailed(moneyTransferData: MoneyTransferData) {
        crashReporter().logError(Throwable("Could not open SMT 3DS Activity"))
        showTransactionFailure(moneyTransferData)
    }

    /**
     * When hasBeenTerminated is true nothing is tracked or sent, which avoids a second direct-send
     * request for the same transfer after the screen is restored.
     */
    override fun initialize(hasBeenTerminated: Boolean, moneyTransferData: MoneyTransferData) {
        if (hasBeenTerminated) {
            return
        }
        analyticsTracker.trackEvent("smt_05_payment_processing")
        executeTransaction(TransferRequest.SendDirectRequest(moneyTransferData))
    }

    /**
     * Only RESULT_OK counts as acceptance; any other code, including the cancel routed here by
     * onChallengeResult, sends false. For example, resultCode 0 with no transaction id gives
     * ConsentHighRiskTransaction(0L, false, data).
     */
    private fun onTransactionResult(resultCode: Int, moneyTransferData: MoneyTransferData) {
        val isForcedAccepted = resultCode == Activity.RESULT_OK
        val transferId = moneyTransferData.getTransactionId() ?: 0L
        executeTransaction(TransferRequest.ConsentHighRiskTransaction(transferId, isForcedAccepted, moneyTransferData))
    }

    /**
     * Runs in a coroutine and feeds the fetched status back into dispatchStatus, so a status
     * fetched here can lead to another fetch.
     */
    private fun checkTransactionStatus(moneyTransferData: MoneyTransferData) {
        launchCoroutine {
            val paymentStatus = paymentStatusInteractor.getTransactionStatus(moneyTransferData)
            dispatchStatus(paymentStatus)
        }
    }

    /**
     * Go by the view call, not the helper name. Idle opens the date-of-birth challenge through
     * showConsentWarning, HighRiskTransaction opens the consent warning through showStatus,
     * ChallengedWithKyc shows verification pending through showReceipt, and NotFunded,
     * DeclinedByCardIssuer and AccertifyDenied show their own screens.
     */
    private fun dispatchStatus(paymentStatus: PaymentStatus) {
        when (paymentStatus) {
            is PaymentStatus.Successful -> showDiscountedTotal(paymentStatus.moneyTransferData, paymentStatus.discount)
            is PaymentStatus.PendingScreening -> showScreeningStatus(paymentStatus.moneyTransferData)
            is PaymentStatus.ChallengedWithKyc -> showReceipt(paymentStatus.moneyTransferData)
            is PaymentStatus.ChallengedWithKycForHighRiskTransaction -> applyOnView { it.showVerificationPendingHighRisk(paymentStatus.moneyTransferData) }
            is PaymentStatus.ChallengedWithKycForBankDeposit -> handleReferenceNumber(paymentStatus.moneyTransferData, paymentStatus.referenceNumber)
            PaymentStatus.Idle -> showConsentWarning()
            is PaymentStatus.PendingPaymentWithCash -> showPendingStatus(paymentStatus.moneyTransferData)
            is PaymentStatus.PendingPaymentForBankDeposit -> handleReferenceAndNavigate(
                paymentStatus.referenceNumber,
                paymentStatus.moneyTransferData
            )
            is PaymentStatus.Failed -> showTransactionFailure(paymentStatus.moneyTransferData)
            is PaymentStatus.AccertifyDenied -> showDataSubmitted(paymentStatus.moneyTransferData)
            is PaymentStatus.NotFunded -> showUpdatedData(paymentStatus.moneyTransferData)
            is PaymentStatus.DeclinedByCardIssuer -> showDocumentData(paymentStatus.moneyTransferData)
            is PaymentStatus.GeneralError -> handleError(paymentStatus.throwable, paymentStatus.moneyTransferData)
            is PaymentStatus.ChallengedWith3ds -> showS3dChallenge(paymentStatus.s3dChallenge)
            is PaymentStatus.CustomerRedirection -> handleRedirection(paymentStatus.moneyTransferData, paymentStatus.redirection)
            is PaymentStatus.HighRiskTransaction -> showStatus(paymentStatus)
        }
    }

    /**
     * Uses REQUEST_CODE_3DS so the result reaches onThreeDsResult through onChallengeResult.
     */
    private fun showS3dChallenge(s3dChallenge: ResolutionRequiredException) {
        applyOnView { view ->
            view.start3dsChallenge(s3dChallenge, REQUEST_CODE_3DS)
        }
    }

    /**
     * A redirection without data is logged and shown as a failure; otherwise the payment method
     * comes from the "paymentOptionType" parameter, or is empty when that parameter is absent.
     */
    private fun handleRedirection(moneyTransferData: MoneyTransferData, redirection: Redirection?) {
        if (redirection == null) {
            crashReporter().logError(IllegalStateException("Customer redirected with missing required data!"))
            showTransactionFailure(moneyTransferData)
        } else {
            val method = moneyTransferData.getParam("paymentOptionType").orEmpty()
            applyOnView { view ->
                view.openAlternativePaymentRedirection(redirection, method, REQUEST_CODE_REDIRECTION)
            }
        }
    }

    /**
     * Builds the consent warning from the recipient display data; if that data is null, the key is
     * null and the shown value is empty.
     */
    private fun showStatus(paymentStatus: PaymentStatus.HighRiskTransaction) {
        val highRiskData = paymentStatus.moneyTransferData.getRecipientDisplayData()
        val key = highRiskData?.displayKey
        // Only the mobileNumber key gets the dial prefix; for example, prefix "+44" and value
        // "7700900" give "+44 7700900".
        val value = highRiskData?.displayValue.orEmpty().let { recipientDisplayValue ->
            if (key == MoneyTransferPaymentPresenter.KEY_MOBILE_NUMBER) {
                paymentStatus.moneyTransferData.getDialPrefix() + " $recipientDisplayValue"
            } else {
                recipientDisplayValue
            }
        }
        // A missing "recipientAmount" becomes "", and BigDecimal("") throws NumberFormatException
        // inside dispatchStatus.
        val recipientAmount = BigDecimal(paymentStatus.moneyTransferData.getParam("recipientAmount").orEmpty())
        val recipientCurrency = paymentStatus.moneyTransferData.getParam("recipientCurrency").orEmpty()
        applyOnView {
            it.openConsentWarning(
                ConsentWarningUiModel(
                    instrumentKey = key?.let { RECEIVER_INSTRUMENTS[key] } ?: R.string.pw_stmt_consent_instrument_bank,
                    instrumentValue = value,
                    amount = CurrencyFormatter.formatCurrencyWithCode(recipientAmount, recipientCurrency),
                    message = paymentStatus.message
                ),
                paymentStatus.moneyTransferData,
                REQUEST_CODE_CONSENT_WARNING
            )
        }
    }

    /**
     * Used for a pending bank deposit: it stores the reference and shows awaiting payment, and a
     * null reference triggers another status fetch and dispatch.
     */
    private fun handleReferenceAndNavigate(referenceNumber: String?, moneyTransferData: MoneyTransferData) {
        if (referenceNumber != null) {
            moneyTransferData.setBankDepositReferenceNumber(referenceNumber)
            showReferenceDetails(moneyTransferData)
        } else {
            checkTransactionStatus(moneyTransferData)
        }
    }

    /**
     * Cash payments show the same awaiting-payment screen but store no reference number.
     */
    private fun showPendingStatus(moneyTransferData: MoneyTransferData) = showReferenceDetails(moneyTransferData)

    private fun showScreeningStatus(moneyTransferData: MoneyTransferData) {
        applyOnView {
            it.showPending(moneyTransferData)
        }
    }

    /**
     * Network and expired errors go to the one-argument handleError, not this overload.
     * Informative errors drop their title and message ids and show the failed screen, as ignored
     * errors do.
     */
    private fun handleError(throwable: Throwable, moneyTransferData: MoneyTransferData) {
        dispatchError(throwable, object : ErrorCallback {
            override fun onNetwork() = handleError(throwable)

            override fun onInformative(@StringRes titleResId: Int, @StringRes messageResId: Int) {
                showTransactionFailure(moneyTransferData)
            }

            override fun onExpired() = handleError(throwable)

            override fun onIgnored() = showTransactionFailure(moneyTransferData)
        })
    }

    private fun showUpdatedData(moneyTransferData: MoneyTransferData) {
        applyOnView {
            it.showNotFunded(moneyTransferData)
        }
    }

    private fun showDocumentData(moneyTransferData: MoneyTransferData) {
        applyOnView {
            it.showDeclinedByCardIssuer(moneyTransferData)
        }
    }

    private fun showReferenceDetails(moneyTransferData: MoneyTransferData) {
        applyOnView {
            it.showAwaitingPayment(moneyTransferData)
        }
    }

    private fun showDataSubmitted(moneyTransferData: MoneyTransferData) {
        applyOnView {
            it.showAccertifyDeny(moneyTransferData)
        }
    }

    private fun showReceipt(moneyTransferData: MoneyTransferData) {
        applyOnView {
            it.showVerificationPending(moneyTransferData)
        }
    }

    private fun showConsentWarning() {
        applyOnView {
            it.openDateOfBirthChallenge(REQUEST_CODE_DATE_OF_BIRTH)
        }
    }

    private fun showDiscountedTotal(moneyTransferData: MoneyTransferData, discount: Discount?) {
        applyOnView {
            it.showSuccess(moneyTransferData, discount)
        }
    }

    private fun showTransactionFailure(moneyTransferData: MoneyTransferData) {
        applyOnView {
            it.showFailed(moneyTransferData)
        }
    }

    /**
     * Failures thrown by routing go straight to handleError. Only GeneralError statuses and 3DS
     * failures pass through ErrorDispatcher.
     */
    private fun executeTransaction(request: TransferRequest) {
        // A status from routing goes to dispatchStatus. Any exception thrown by routePayment
        // reaches handleError with the throwable alone, without moneyTransferData.
        launchCoroutine {
            runCatching { paymentInteractor.routePayment(request) }
                .onSuccess { dispatchStatus(it) }
                .onFailure { throwable -> handleError(throwable) }
        }
    }

    /**
     * Used for a KYC-challenged bank deposit: it stores the reference and shows verification
     * pending, and a null reference fetches the status again.
     */
    private fun handleReferenceNumber(moneyTransferData: MoneyTransferData, referenceNumber: String?) {
        if (referenceNumber != null) {
            moneyTransferData.setBankDepositReferenceNumber(referenceNumber)
            showReceipt(moneyTransferData)
        } else {
            checkTransactionStatus(moneyTransferData)
        }
    }

    /**
     * Passes REQUEST_CODE_3DS as the expected code next to the received one. On success the status
     * is fetched again rather than taken from the 3DS result, and on failure the two-argument
     * handleError can end on the failed screen.
     */
    private fun process3ds(requestCode: Int, resultCode: Int, intent: Intent, moneyTransferData: MoneyTransferData) {
        launchCoroutine {
            kotlin.runCatching {
                handle3dsResultInteractor.handle3dsResult(REQUEST_CODE_3DS, requestCode, resultCode, intent, moneyTransferData)
            }.onSuccess {
                checkTransactionStatus(moneyTransferData)
            }.onFailure {
                handleError(it, moneyTransferData)
            }
        }
    }

    /**
     * The request codes must stay distinct, because onChallengeResult dispatches purely on their
     * values.
     */
    companion object {
        /**
         * Public for tests so they can call onChallengeResult with the same codes that the view
         * receives when a challenge starts.
         */
        @VisibleForTesting
        const val REQUEST_CODE_3DS = 100

        @VisibleForTesting
        const val REQUEST_CODE_DATE_OF_BIRTH = 200

        @VisibleForTesting
        const val REQUEST_CODE_REDIRECTION = 300

        @VisibleForTesting
        const val REQUEST_CODE_CONSENT_WARNING = 400

        /**
         * These keys are compared with the recipient displayKey; of them, only KEY_MOBILE_NUMBER
         * changes how the value is formatted.
         */
        private const val KEY_ACCOUNT_NUMBER = "accountNumber"
        private const val KEY_MOBILE_NUMBER = "mobileNumber"
        private const val KEY_CARD_NUMBER = "cardNumber"
        private const val KEY_IBAN = "iban"
        private const val KEY_BANK = "bank"

        /**
         * Maps a display key to the label resource for the consent warning; in showStatus, a null
         * or unlisted key falls back to the bank label, the same label KEY_BANK maps to.
         */
        @VisibleForTesting
        val RECEIVER_INSTRUMENTS: Map<String, Int> = mapOf(
            KEY_ACCOUNT_NUMBER to R.string.pw_stmt_consent_instrument_account_number,
            KEY_IBAN to R.string.pw_stmt_consent_instrument_iban,
            KEY_MOBILE_NUMBER to R.string.pw_stmt_consent_instrument_mobile_number,
            KEY_CARD_NUMBER to R.string.pw_stmt_consent_instrument_card_number,
            KEY_BANK to R.string.pw_stmt_consent_instrument_bank
        )
    }
}
