/*
 * Picks which contact-channel tab the view shows. A known status goes straight to one of two tab
 * mappings, while a missing or unknown status first runs an asynchronous check through the chatbot
 * helper, and that result or failure then leads to the same two mappings.
 */
package com.fenretia.wallet.contactus.ui.dashboard

import com.fenretia.wallet.base.ui.BasePresenter
import fg.ChatbotAvailabilityHelper
import gg.AvailabilityStatus
import gg.ContactChannel
import gg.ContactUsDashboardContract
import gg.ContactUsDashboardView
import app.auth3.ModelProvider as PresenterFacade

class ContactUsDashboardPresenter(
    presenterFacade: PresenterFacade,
    private val chatbotAvailabilityHelper: ChatbotAvailabilityHelper
) : BasePresenter<ContactUsDashboardView>(presenterFacade), ContactUsDashboardContract {

    /**
     * The channel string must match a ContactChannel constant name exactly, since valueOf throws
     * otherwise. A null channel stays null and later maps to index 0, and a null status is treated
     * as UNKNOWN.
     */
    override fun onAvailabilityChanged(channel: String?, status: AvailabilityStatus?) {
        val typedChannel = channel?.let { ContactChannel.valueOf(it) }
        when(status ?: AvailabilityStatus.UNKNOWN) {
            AvailabilityStatus.UNKNOWN -> loadAvailability(typedChannel)
            AvailabilityStatus.AVAILABLE -> showAvailableChannelSelection(typedChannel)
            AvailabilityStatus.UNAVAILABLE -> showUnavailableChannelSelection(typedChannel)
            else -> {}
        }
    }

    private fun loadAvailability(channel: ContactChannel?) {
        // The view is reset before the check starts, and hideLoading runs whether the check
        // succeeds or fails.
        applyOnView { it.resetView() }
        launchInScope {
            runCatching { chatbotAvailabilityHelper.isAvailable() }
                .onSuccess {
                    applyOnView { it.hideLoading() }
                    handleAvailability(it, channel)
                }.onFailure {
                    // A failed check falls back to the unavailable layout
                    applyOnView {
                        it.hideLoading()
                        showUnavailableChannelSelection(channel)
                    }
                }
        }
    }

    private fun handleAvailability(available: Boolean, channel: ContactChannel?) {
        if (available) {
            applyOnView { showAvailableChannelSelection(channel) }
        } else {
            applyOnView { showUnavailableChannelSelection(channel) }
        }
    }

    private fun showAvailableChannelSelection(channel: ContactChannel?) {
        // The available layout has one index per channel, so CALL_US gives 2.
        val tabIndex = when(channel) {
            null -> 0
            ContactChannel.CHATBOT -> 0
            ContactChannel.MESSAGE_US -> 1
            ContactChannel.CALL_US -> 2
        }
        applyOnView { it.selectChannel(tabIndex) }
    }


    private fun showUnavailableChannelSelection(channel: ContactChannel?) {
        // The unavailable layout has one index fewer: CHATBOT and MESSAGE_US share 0 and CALL_US
        // gives 1, which goes to setStatus instead of selectChannel.
        val tabIndex = when(channel) {
            null -> 0
            ContactChannel.CHATBOT -> 0
            ContactChannel.MESSAGE_US -> 0
            ContactChannel.CALL_US -> 1
        }
        applyOnView { it.setStatus(tabIndex) }
    }
}
