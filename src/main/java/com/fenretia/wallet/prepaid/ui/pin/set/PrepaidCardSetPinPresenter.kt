/*
 * Drives the prepaid card PIN-setting screen. initScreen sets the title, shows progress and
 * fetches a PIN page URL from the repository. It fills that URL's {locale} placeholder and hands
 * it to the view as an iframe. When onPinPageFinished reports the iframe's final URL, a success
 * status triggers PIN verification through the repository. After verification, the activation flow
 * moves on to card configuration and any other flow closes the screen. Both repository failures go
 * through handleError, and every outcome is recorded as an analytics event.
 */
package com.fenretia.wallet.prepaid.ui.pin.set

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardPinUrlResponse
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import app.model5.PrepaidCardConfiguration
import java.util.Locale
import app.payment2.formatLocaleTag
import app.auth3.ModelProvider
import resources.ResourceIds

class PrepaidCardSetPinPresenter(
    presenterFacade: ModelProvider,
    private val repository: PrepaidCardRepository
) : BasePresenter<PinSetScreen>(presenterFacade), PrepaidCardSetPinContract {

    override fun initScreen(cardId: String, title: Int) {
        showTitle(title)
        applyOnView {
            it.showProgress()
        }
        launchInScope {
            // A throw from getPinUrl lands in handleError instead of escaping the coroutine.
            runCatching { repository.getPinUrl(cardId) }
                .onSuccess(::showPinUrl)
                .onFailure(::handleError)
        }
    }

    override fun onPinPageFinished(url: String, cardId: String, isActivateFlow: Boolean) {
        // Only a URL containing status_code=0 counts as success; for example, ending in
        // status_code=1, or with no status at all, shows the error.
        if (url.contains("status_code=0")) {
            commitCardPin(cardId, isActivateFlow)
        } else {
            applyOnView {
                it.showError()
            }
            trackEvent("ppc_card_change_pin_failure")
        }
    }

    /**
     * This is the shared failure path for both repository calls, and it records the same failure
     * event as a rejected PIN page.
     */
    fun handleError(throwable: Throwable) {
        onError(throwable)
        trackEvent("ppc_card_change_pin_failure")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        analyticsTracker().trackScreen("ppc_card_change_pin_screen", owner)
    }

    /**
     * ======================================================================
     * Private methods
     * ======================================================================
     */

    private fun showPinUrl(response: PrepaidCardPinUrlResponse) {
        applyOnView {
            it.hideProgress()
            // Every {locale} occurrence is replaced before the iframe is loaded.
            val iframeUrl = response.iframeUrl.localize()

            it.showPinIframe(iframeUrl)
        }
    }

    private fun commitCardPin(cardId: String, isActivateFlow: Boolean) {
        applyOnView {
            // Progress is shown again because showPinUrl hid it before the iframe step.
            it.showProgress()
        }
        launchInScope {
            // The verify result itself is ignored; success only means the call did not throw.
            runCatching { repository.verifyCardPin(cardId) }
                .onSuccess {
                    onPinChangeResult(isActivateFlow, cardId)
                }.onFailure(::handleError)
        }
    }

    private fun onPinChangeResult(isActivateFlow: Boolean, cardId: String) {
        applyOnView { it.hideProgress() }
        if (isActivateFlow) {
            applyOnView { it.showConfiguration(PrepaidCardConfiguration(cardId)) }
        } else {
            applyOnView { it.close() }
        }
        // The success event is tracked for both the activation and the plain change branches.
        trackEvent("ppc_card_change_pin_success")
    }

    // -1 means no title was passed, so the default title is shown
    private fun showTitle(@StringRes title: Int) = if (-1 == title) {
        applyOnView {
            it.setToolbarTitle(ResourceIds.defaultPinTitle)
        }
    } else {
        applyOnView {
            it.setToolbarTitle(title)
        }
    }

    private fun trackEvent(event: String) {
        AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
            .eventName(event)
            .build()
            .apply {
                analyticsTracker().track(this)
            }
    }

    companion object {
        /**
         * The default locale is read on each call, so it reflects the locale current when the URL
         * arrives.
         */
        private fun String.localize() =
            replace("{locale}", Locale.getDefault().formatLocaleTag())
    }
}
