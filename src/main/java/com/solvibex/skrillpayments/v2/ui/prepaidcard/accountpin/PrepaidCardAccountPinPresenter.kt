/*
 * Fetches the current prepaid-card PIN once the user confirms it with their account PIN, and
 * updates the view and analytics from the outcome. requestPinReminder builds the request and runs
 * the repository call on the io scheduler, with results delivered on the main thread. A success
 * goes to showPinSuccess and an error goes to handleError. handleError handles the invalid-PIN and
 * max-attempts API error types, each with its own view call and a failure event that carries a
 * reason. Every other error goes to onGenericFailure.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.accountpin

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.network.error.ErrorType
import com.solvibex.skrillpayments.core.data.ApiException
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.solvibex.skrillpayments.utils.PinFormatter
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PinReminderRequest
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.extra.PrepaidCardExtra
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrepaidCardAccountPinPresenter(tracker: Tracker,
                                     private val prepaidCardRepository: PrepaidCardRepository)
    : BasePresenter<PrepaidCardAccountPinView>(tracker), PrepaidCardAccountPinContract {

    override fun requestPinReminder(pin: IntArray, ppcExtra: PrepaidCardExtra) {
        runOnSuccess { it.showLoader() }
        // The entered digits become a string through PinFormatter, while the card id and provider
        // come from ppcExtra.
        val request = PinReminderRequest(
                PinFormatter.toPinString(pin),
                null, ppcExtra.cardId, ppcExtra.provider)

        // The subscription is registered through addDisposable, and doFinally hides the loader
        // whether the call succeeds, fails or is disposed.
        addDisposable(prepaidCardRepository.pinReminder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { runOnSuccess { it.hideLoader() } }
                .subscribe({
                    // Only the first component of the response is used, and it is taken as the
                    // current PIN.
                    val (currentPin) = it
                    showPinSuccess(currentPin, ppcExtra)
                }, {
                    handleError(it)
                }))
    }

    /**
     * A generic failure goes to onError and records the confirm-failure event with no reason
     * detail, unlike trackPinFailure.
     */
    private fun onGenericFailure(throwable: Throwable) {
        onError(throwable)
        trackEvent(EVENT_SHOW_PIN_CONFIRM_FAILURE)
    }

    private fun handleError(throwable: Throwable) {
        // The error popup appears for every failure, before the type-specific handling below runs.
        runOnSuccess {
            it.hideLoader()
            it.errorMessagePopup()
        }
        // Throwables that are not ApiException skip the error-type matching and always take the
        // generic path.
        if (throwable !is ApiException) {
            onGenericFailure(throwable)
            return
        }
        when (throwable.errorType) {
            ErrorType.INVALID_PIN -> {
                runOnSuccess { it.invalidPin() }
                trackPinFailure(REASON_INVALID_ACCOUNT_PIN)
            }
            ErrorType.REACHED_MAX_ALLOWED_PIN_RETRIEVAL_ATTEMPTS -> {
                runOnSuccess { it.maxAttemptsReached() }
                trackPinFailure(REASON_MAX_ATTEMPTS)
            }
            else -> {
                onGenericFailure(throwable)
            }
        }
    }

    private fun showPinSuccess(currentPin: String, ppcExtra: PrepaidCardExtra) {
        runOnSuccess {
            it.hideLoader()
            // The fixed PIN_LENGTH is passed along with the program taken from the extra.
            it.showCurrentPin(currentPin, PIN_LENGTH, ppcExtra.program)
            it.showSecondAuthenticationAttempts()
        }
        trackEvent(EVENT_SHOW_PIN_SUCCESS)
    }

    private fun trackEvent(eventName: String) {
        analyticsTracker.track(AnalyticsEventBuilder().apply {
            withName(eventName)
        }.build())
    }

    private fun trackPinFailure(reason: String) {
        analyticsTracker.track(AnalyticsEventBuilder().apply {
            withName(EVENT_SHOW_PIN_CONFIRM_FAILURE)
            withDetail(DETAIL_REASON, reason)
        }.build())
    }

    companion object {
        private const val PIN_LENGTH = 7
        private const val EVENT_SHOW_PIN_SUCCESS = "ppmc_show_pin_success"
        private const val EVENT_SHOW_PIN_CONFIRM_FAILURE = "ppmc_show_pin_confirm_failure"
        private const val DETAIL_REASON = "reason"
        private const val REASON_INVALID_ACCOUNT_PIN = "invalid_account_pin"
        private const val REASON_MAX_ATTEMPTS = "max_attempts"
    }
}
