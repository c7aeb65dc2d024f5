/*
 * Decides which contact-us tabs the view shows, which one is preselected, and what each tab is
 * titled. initWithOption parses the channel name, fetches phone numbers in a coroutine and, on
 * success or failure, picks the tab layout through showSelectedOption.
 */
package com.fenretia.wallet.helpcenter.ui.dashboard

import android.content.res.Resources
import app.auth3.ModelProvider
import app.helpcenter4.PhoneNumberItems
import app.resourceids.ContactUsStrings
import com.fenretia.wallet.base.ui.BasePresenter
import feature.helpcenter.callus.CallUsRepository
import support.SupportChannel

class ContactUsDashboardPresenter(
    presenterFacade: ModelProvider,
    private val resources: Resources,
    private val callUsRepository: CallUsRepository
) :
    BasePresenter<ContactUsDashboardView>(presenterFacade),
    ContactUsDashboardPresenterContract {

    override fun initWithOption(option: String?) {
        // valueOf throws for a name that matches no constant, and this runs before launch, outside
        // runCatching.
        val selectedOption: SupportChannel? = option?.let { SupportChannel.valueOf(it) }
        launch {
            // Any exception from the fetch goes to the failure branch, which shows the tabs
            // without call-us.
            runCatching {
                callUsRepository.getPhoneNumbers()
            }
                .onSuccess { data -> showSelectedOption(selectedOption, data) }
                .onFailure { showSelectedOption(selectedOption) }
        }
    }

    override fun getTabTitleWithoutCallUs(position: Int): String {
        return when (position) {
            0 -> resources.getString(ContactUsStrings.tabChatbot)
            1 -> resources.getString(ContactUsStrings.tabMessageUs)
            else -> ""
        }
    }

    override fun getTabTitle(position: Int): String {
        return when (position) {
            0 -> resources.getString(ContactUsStrings.tabChatbot)
            1 -> resources.getString(ContactUsStrings.tabCallUs)
            2 -> resources.getString(ContactUsStrings.tabMessageUs)
            else -> ""
        }
    }

    private fun showSelectedOption(
        selectedOption: SupportChannel?,
        phoneNumberItems: PhoneNumberItems? = null
    ) {
        // Positions follow the three-tab order; no option selects the chatbot tab at 0.
        val selectedPosition = when (selectedOption) {
            SupportChannel.CALL_US -> 1
            SupportChannel.CHATBOT -> 0
            SupportChannel.MESSAGE_US -> 2
            null -> 0
        }

        val phoneNumbers = phoneNumberItems?.phoneNumbers
        // Call-us is left out when the items are null or their list is empty; non-null items with
        // a null list still show it, since null == true is false.
        when {
            (phoneNumberItems == null || phoneNumbers?.isEmpty() == true) -> {
                applyOnView { showTabsWithoutCallUs(selectedPosition) }
            }

            else -> {
                applyOnView {
                    showTabsWithCallUs(
                        selectedPosition,
                        phoneNumberItems
                    )
                }
            }
        }
    }

    companion object
}
