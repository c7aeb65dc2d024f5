/*
 * Runs a screen where the user enters a prepaid card number and, on confirmation, fetches and
 * shows that card's PIN. requestPinForCard cleans the typed number and builds a
 * PinReminderRequest, and requestPin sends it on an IO thread and handles the result on the main
 * thread. A successful response goes to showPin, which hands the PIN to the base presenter for
 * display. A failure goes to handleError, which maps known API error types to view messages and
 * analytics events.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.reminder

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.ApiException
import com.solvibex.skrillpayments.core.api.repository.IxrerexRepository
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.solvibex.skrillpayments.core.api.repository.RemoteConfigRepository
import com.solvibex.skrillpayments.core.error.RequestErrorProcessor
import com.solvibex.skrillpayments.core.network.error.ErrorType
import session.SessionStorage
import com.solvibex.skrillpayments.validation.CreditCardValidator
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PinReminderRequest
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.prepaidcard.CardBasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.CardView2
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardConfigurableViewMapper
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Most collaborators go straight to CardBasePresenter; only the prepaid card repository is kept
 * here for the PIN reminder call.
 */
class PrepaidCardPinReminderPresenter(
    tracker: Tracker,
    sessionStorage: SessionStorage,
    creditCardValidator: CreditCardValidator,
    requestErrorProcessor: RequestErrorProcessor,
    resources: Resources,
    private val prepaidCardRepository: PrepaidCardRepository,
    ixrerexRepository: IxrerexRepository,
    remoteConfigRepository: RemoteConfigRepository,
    prepaidCardConfigurableViewMapper: PrepaidCardConfigurableViewMapper
) : CardBasePresenter<CardView2>(
    tracker,
    sessionStorage,
    creditCardValidator,
    requestErrorProcessor,
    resources,
    ixrerexRepository,
    remoteConfigRepository,
    prepaidCardConfigurableViewMapper
) {
    
    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        // The screen view is logged each time the view starts, not once per presenter.
        analyticsTracker().trackScreen(
            "ppmc_show_pin_confirm_scr",
            owner
        )
    }
    
    fun requestPinForCard(panInput: String, ppcExtra: PrepaidCardAvailabilityResponse) {
        // Removes every whitespace character, so "5123 4567 8901 2345" becomes "5123456789012345"
        // before it goes into the request.
        val pin = stripWhitespace(panInput)
        // The first field is null, the cleaned input is second, and the provider and card id come
        // from the availability response passed in.
        val requestBody = PinReminderRequest(
            null,
            pin,
            ppcExtra.provider,
            ppcExtra.cardId
        )
        requestPin(requestBody, ppcExtra)
    }
    
    /**
     * Always returns true, so this screen never treats an expiry date as invalid.
     */
    override fun isExpiryValid(): Boolean = true
    
    private fun stripWhitespace(panInput: String): String {
        return panInput.replace("\\s".toRegex(), "")
    }
    
    override fun <T> requestPin(body: T, ppcExtra: PrepaidCardAvailabilityResponse) {
        // Only pin reminder requests are sent from this screen
        if (body !is PinReminderRequest) return
        runOnView { view -> view.showProgress() }
        // The subscription is registered with addDisposable so the base presenter can hold it
        // alongside its other disposables.
        addDisposable(
            prepaidCardRepository
                .requestPinReminder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { runOnView { v -> v.hideLoading() } }
                .subscribe(
                    { response ->
                        val (pin) = response
                        showPin(pin, ppcExtra)
                    },
                    { error ->
                        handleError(error)
                    }
                )
        )
        // Logged as soon as the request is subscribed, before any response, so it counts confirm
        // taps whatever the outcome.
        trackEvent("ppmc_show_pin_confirm_scr_confirm_btn")
    }

    private fun showPin(currentPinResponse: String, ppcExtra: PrepaidCardAvailabilityResponse) {
        runOnView { view -> view.hideLoading() }
        trackEvent("ppmc_show_pin_success")
        // Shows the PIN through the shared card availability display, using the show-PIN title and
        // "your card PIN is" label resources.
        super.onCardAvailabilityReceived(
            R.string.ppc_skrill_card_show_pin,
            R.string.ppc_pin_reminder_your_card_pin_is,
            currentPinResponse,
            ppcExtra
        )
    }
    
    private fun handleError(throwable: Throwable) {
        runOnView { view -> view.hideLoading() }
        // Errors other than ApiException carry no error type, so they get only the generic message
        // and no failure event.
        if (throwable !is ApiException) {
            runOnView { view -> view.showGenericError() }
            return
        }
        when (throwable.errorType) {
            // Flags the card number field as incorrect and shows the incorrect-number message.
            ErrorType.CARD_DOES_NOT_BELONG_TO_CUSTOMER -> {
                runOnView { view ->
                    view.showIncorrectCardNumber(
                        true,
                        resources.getString(R.string.ppc_incorrect_card_number)
                    )
                }
                trackFailure(ErrorType.CARD_DOES_NOT_BELONG_TO_CUSTOMER.name)
            }
            // Shows the blocked-card description once the PIN retrieval attempt limit is reached.
            ErrorType.REACHED_MAX_ALLOWED_PIN_RETRIEVAL_ATTEMPTS -> {
                runOnView { view -> view.showBlockedError(R.string.ppc_skrill_card_is_already_blocked_description) }
                trackFailure(ErrorType.REACHED_MAX_ALLOWED_PIN_RETRIEVAL_ATTEMPTS.name)
            }
            else -> runOnView { view -> view.showGenericError() }
        }
    }
    
    private fun trackFailure(failureReason: String) {
        // The reason parameter is the enum constant name, for example
        // "REACHED_MAX_ALLOWED_PIN_RETRIEVAL_ATTEMPTS".
        analyticsTracker().logEvent(
            AnalyticsEventBuilder().apply {
                setName("ppmc_show_pin_confirm_failure")
                addParameter("reason", failureReason)
            }.build()
        )
    }
}
