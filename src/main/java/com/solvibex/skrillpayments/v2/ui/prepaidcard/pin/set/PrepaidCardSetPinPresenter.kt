/*
 * Drives the screen for setting a prepaid card PIN through a hosted iframe. startSetPin shows a
 * title and a loader, fetches the iframe URL on the IO scheduler, fills in its locale placeholder
 * and hands it to the view on the main thread. The view then passes the iframe's callback URL to
 * handleSetPinCallback. A success status there triggers a PIN-change confirmation, followed by
 * either a success message or, after card activation, a dashboard or availability step. Every Rx
 * chain reports errors through handleError, which also logs the failure event, and each
 * subscription is registered with addDisposable.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.set

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.solvibex.skrillpayments.utils.Utils
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardSetPinUrlResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.PrepaidCardDashboardResolver
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class PrepaidCardSetPinPresenter(
    tracker: Tracker,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val prepaidCardDashboardResolver: PrepaidCardDashboardResolver
) : BasePresenter<PrepaidCardSetPinView>(tracker), PrepaidCardSetPinContract {

    /**
     * cardProcess is used only as a string resource for the title, with -1 selecting the default
     * title.
     */
    override fun startSetPin(cardId: String, cardProcess: Int) {
        showTitleResource(cardProcess)
        sendViewAction { showLoading() }
        addDisposable(
            prepaidCardRepository
                .getSetPinUrl(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showSetPinUrl, ::handleError)
        )
    }


    override fun handleSetPinCallback(
        url: String,
        cardId: String,
        provider: PrepaidCardProvider,
        fromActivation: Boolean
    ) {
        // The callback URL carries status_code=0 when the PIN was set successfully
        if (url.contains("status_code=0")) {
            requestPinChange(cardId, provider, fromActivation)
        } else {
            // Any callback URL without that marker, including one carrying no status at all, is
            // treated as a failure and never reaches the confirmation request.
            sendViewAction { showPinChangeFailure() }
            trackEvent("ppc_card_change_pin_failure")
        }
    }

    override fun handleError(throwable: Throwable) {
        // The base presenter handles the error first, and the failure event is then logged for
        // every error from the three request chains.
        super.handleError(throwable)
        trackEvent("ppc_card_change_pin_failure")
    }


    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        // The screen view is reported against the lifecycle owner passed in, so it is logged on
        // each start of the view.
        analyticsTracker().trackScreen("ppc_card_change_pin_screen", owner)
    }

    private fun requestPinChange(
        skrillCardId: String,
        provider: PrepaidCardProvider,
        fromActivation: Boolean
    ) {
        // The loader is shown again because the iframe may have replaced it, and doFinally hides
        // it whether confirmation succeeds or fails.
        sendViewAction { showLoading() }
        addDisposable(
            prepaidCardRepository
                .confirmPinChange(skrillCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    sendViewAction { hideLoading() }
                }
                .subscribe(
                    { handlePinChanged(provider, fromActivation) },
                    ::handleError
                )
        )
    }

    private fun showSetPinUrl(urlResponse: PrepaidCardSetPinUrlResponse) {
        sendViewAction {
            // Every occurrence of "{locale}" in the returned URL is replaced with the backend tag
            // for the device's default locale.
            val url = replaceLocale(urlResponse.iframeUrl)
            showSetPinIframe(url)
        }
    }

    private fun handlePinChanged(provider: PrepaidCardProvider, fromActivation: Boolean) {
        // After activation the flow continues to the dashboard or to card availability instead of
        // showing the success message.
        if (fromActivation) {
            loadCardAvailability(provider)
        } else {
            sendViewAction {
                hideLoading()
                showPinChangeSuccess()
            }
        }
        // The success event is logged as soon as the change is confirmed, before any availability
        // request finishes.
        trackEvent("ppc_card_change_pin_success")
    }

    // -1 means no custom title was passed, so the default title is shown
    private fun showTitleResource(@StringRes titleRes: Int) {
        if (titleRes == -1) {
            sendViewAction { showTitle(R.string.ppc_skrill_card_set_card_pin) }
        } else {
            sendViewAction { showTitle(titleRes) }
        }
    }

    private fun loadCardAvailability(provider: PrepaidCardProvider) {
        // When the dashboard is available, no availability request is made and the view navigates
        // straight to activation.
        if (prepaidCardDashboardResolver.isDashboardAvailable()) {
            sendViewAction {
                hideLoading()
                navigateToActivation()
            }
        } else {
            addDisposable(
                prepaidCardRepository
                    .getCardAvailability(provider.name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { sendViewAction { hideLoading() } }
                    .subscribe(::showCardAvailability, ::handleError)
            )
        }
    }

    private fun showCardAvailability(cardInfo: PrepaidCardAvailabilityResponse) {
        sendViewAction {
            hideLoading()
            showCardAvailability(cardInfo)
        }
    }


    private fun trackEvent(event: String) {
        // The analytics event carries only its name, with no extra parameters.
        analyticsTracker().logEvent(AnalyticsEvent.Builder().apply { eventName(event) }.build())
    }

    companion object {

        /**
         * This helper sits in the companion object and reads only the default Locale, not any
         * presenter state.
         */
        private fun replaceLocale(url: String): String {
            val concatenatedLocale = Utils.getBackendSpecificLanguageTag(Locale.getDefault())
            return url.replace("{locale}", concatenatedLocale)
        }
    }
}
