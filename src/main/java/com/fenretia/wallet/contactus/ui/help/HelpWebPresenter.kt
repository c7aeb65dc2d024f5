/*
 * Presenter for the help web screen. On init it asks the view to set itself up, then fetches the
 * customer profile and chatbot availability at the same time. Once both results are in, it pushes
 * to the view, in this order: an availability status, one default FAQ row, the chatbot status and
 * the FAQ list. Load failures never leave the coroutine. Each failure goes to handleError or is
 * turned into a fallback value, so the screen always gets rendered. Clicks only forward the chosen
 * option or list items to the view.
 */
package com.fenretia.wallet.contactus.ui.help

import com.fenretia.wallet.base.ui.BasePresenter
import contactoptions.AvailabilityStatus
import contactoptions.ContactChannel
import roundedlist.DetailItem
import helpcontent.ChatbotAvailabilityProvider
import chatbot.ChatbotAvailabilityHelper
import mapper.FaqItemMapper
import helpweb.HelpWebContract
import helpweb.HelpWebView
import userprofile.UserProfileSharedApi
import com.solvibex.skrillpayments.core.data.ApiException
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.fenretia.wallet.shared.sessionstorage.model.customer.CustomerComposite
import app.auth3.ModelProvider as PresenterFacade
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class HelpWebPresenter(
    private val userProfileSharedApi: UserProfileSharedApi,
    private val faqItemMapper: FaqItemMapper,
    private val chatbotAvailabilityHelper: ChatbotAvailabilityHelper,
    presenterFacade: PresenterFacade
) : BasePresenter<HelpWebView>(presenterFacade), HelpWebContract {

    override fun onContactUsOptionClicked(contactUsOption: ContactChannel) {
        applyOnView {
            showContactOption(contactUsOption)
        }
    }

    override fun onRoundedListItemClicked(roundedListViewUiModel: DetailItem) {
        applyOnView {
            // Only the clicked model's items are handed on, not the model itself.
            showRoundedList(roundedListViewUiModel.items)
        }
    }

    override fun init() {
        applyOnView {
            initView()
        }

        launchCoroutine {
            // Profile and chatbot availability are loaded in parallel
            coroutineScope {
                val profileDeferred = async { loadUserProfileForHelp() }
                val availabilityDeferred = async { loadAvailabilityResponse() }
                // Both async blocks are already running, so awaiting the profile first does not
                // delay the availability call. Rendering waits for whichever call finishes last.
                val profile = profileDeferred.await()
                val isAvailable = availabilityDeferred.await()
                applyProfileAndAvailability(profile, isAvailable)
            }
        }
    }

    private fun applyProfileAndAvailability(
        profile: CustomerComposite?,
        isAvailable: Boolean
    ) {
        // A false result, including the false that stands in for a failed check, becomes
        // UNAVAILABLE.
        val status = toAvailability(isAvailable)
        applyOnView {
            resetAvailability()
            showAvailabilityStatus(status)
        }
        val detailItem = faqItemMapper.map(ChatbotAvailabilityProvider.defaultFaqItem())
        applyOnView {
            showRoundedListSingle(listOf(detailItem))
        }
        // The profile is null only for the invalid-refresh-token case. An empty CustomerComposite
        // from any other error still lets the chatbot status show.
        if (profile != null) {
            showChatbotAvailability(status)
        }
        showFaqItems()
    }

    private suspend fun loadUserProfileForHelp(): CustomerComposite? {
        return runCatching { userProfileSharedApi.getCustomerComposite() }
            .getOrElse { error ->
                handleProfileError(error)
            }
    }

    private suspend fun loadAvailabilityResponse(): Boolean {
        return runCatching { chatbotAvailabilityHelper.checkAvailability() }
            .onFailure { error ->
                handleError(error) {}
            }
            .getOrDefault(false)
    }

    // An invalid refresh token yields no profile; any other error falls back to an empty profile
    private fun handleProfileError(error: Throwable): CustomerComposite? {
        if (error is ApiException &&
            error.errorCode == AddCardErrorCode.INVALID_REFRESH_TOKEN
        ) {
            return null
        }
        handleError(error) {}
        // A non-null empty profile keeps the chatbot status row visible after other errors.
        return CustomerComposite()
    }

    private fun showChatbotAvailability(status: AvailabilityStatus) {
        when (status) {
            AvailabilityStatus.AVAILABLE -> applyOnView {
                setChatbotStatus(ChatbotAvailabilityProvider.availableStatus())
            }
            AvailabilityStatus.UNAVAILABLE -> applyOnView {
                setChatbotStatus(ChatbotAvailabilityProvider.unavailableStatus())
            }
            else -> applyOnView {
                setChatbotStatus(ChatbotAvailabilityProvider.unavailableStatus())
            }
        }
    }

    private fun toAvailability(isChatbotAvailable: Boolean): AvailabilityStatus {
        return if (isChatbotAvailable) {
            AvailabilityStatus.AVAILABLE
        } else {
            AvailabilityStatus.UNAVAILABLE
        }
    }

    private fun showFaqItems() {
        // Every FAQ item from the provider goes through the same mapper as the single default row,
        // so both lists share one view model type.
        val faqItems = ChatbotAvailabilityProvider.faqItems().map { faqItem ->
            faqItemMapper.map(faqItem)
        }
        applyOnView {
            setFaqItems(faqItems)
        }
    }
}
