/*
 * Builds the support options shown to a user from string resources: getSupportOptions picks either
 * a VIP list of chatbot, call and message entries or a standard list of chatbot and my-cases
 * entries. Both lists start with the same chatbot item, and the UI model's active-support-case
 * flag is attached to the MY_CASES entry in either list.
 */
package app.support

import android.content.res.Resources
import app.resourceids.ContactUsStrings
import com.fenretia.wallet.gui.components.R
import support.additional.AdditionalSupportItem
import support.additional.AdditionalSupportUiModel

class SupportOptionsBuilder(private val resources: Resources) {

    /**
     * The title formats the chatbot name into the header string; this is the only icon here built
     * with an explicit false second argument.
     */
    private fun createChatbotOption() = AdditionalSupportItem(
        iconConfig = AdditionalSupportItem.IconConfig(R.drawable.ic_il_va, false),
        title = resources.getString(ContactUsStrings.chatbotHeader, resources.getString(ContactUsStrings.chatbotName)),
        description = resources.getString(ContactUsStrings.chatbotTitle),
        type = AdditionalSupportItem.SupportType.CHATBOT
    )

    private fun createStandardOptions(hasActiveSupportCase: Boolean) = listOf(
        createChatbotOption(),
        AdditionalSupportItem(
            iconConfig = AdditionalSupportItem.IconConfig(R.drawable.ic_ui_help),
            title = resources.getString(ContactUsStrings.myCasesHeader),
            description = resources.getString(ContactUsStrings.myCasesTitle),
            type = AdditionalSupportItem.SupportType.MY_CASES,
            hasActiveSupportCase = hasActiveSupportCase
        )
    )

    private fun createVipOptions(additionalSupportUiModel: AdditionalSupportUiModel) = listOf(
        createChatbotOption(),
        AdditionalSupportItem(
            iconConfig = AdditionalSupportItem.IconConfig(R.drawable.ic_ui_call),
            title = resources.getString(ContactUsStrings.callUsHeader),
            description = resources.getString(ContactUsStrings.callUsWaitingTime, additionalSupportUiModel.callUsWaitingTime),
            type = AdditionalSupportItem.SupportType.CALL_US
        ),
        AdditionalSupportItem(
            iconConfig = AdditionalSupportItem.IconConfig(R.drawable.ic_ui_email),
            title = resources.getString(ContactUsStrings.messageUsHeader),
            description = resources.getString(ContactUsStrings.messageUsWaitingTime, additionalSupportUiModel.messageUsWaitingTime),
            type = AdditionalSupportItem.SupportType.MY_CASES,
            hasActiveSupportCase = additionalSupportUiModel.hasActiveSupportCase
        )
    )

    fun getSupportOptions(isUserVip: Boolean?, additionalSupportUiModel: AdditionalSupportUiModel): List<AdditionalSupportItem> {
        // A null isUserVip counts as non-VIP, so only an explicit true yields the VIP list.
        return if (isUserVip == true) {
            createVipOptions(additionalSupportUiModel = additionalSupportUiModel)
        } else {
            createStandardOptions(additionalSupportUiModel.hasActiveSupportCase)
        }
    }
}
