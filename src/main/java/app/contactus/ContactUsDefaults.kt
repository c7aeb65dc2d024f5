/*
 * Fixed, ordered lists of support options and FAQ links, built once when the object is first used
 * and shared read-only. Each ContactUsItem pairs a string resource, a drawable and a
 * SupportChannel. addContactItems in ContactUsViews turns such a list into clickable rows. Each
 * FaqItem pairs a support page URL with its label string.
 */
package app.contactus

import app.resourceids.ContactUsStrings
import com.fenretia.wallet.gui.components.R
import contactus.ContactUsItem
import contactus.FaqItem
import support.SupportChannel

object ContactUsDefaults {
    /**
     * Full set of three channels, shown in this order: chat, message, call.
     */
    val contactItems: List<ContactUsItem> = listOf(
        ContactUsItem(
            text = ContactUsStrings.contact_us_chat,
            icon = R.drawable.ic_il_chat,
            contactUsOption = SupportChannel.CHATBOT
        ),
        ContactUsItem(
            text = ContactUsStrings.contact_us_message,
            icon = R.drawable.ic_il_friend_referal,
            contactUsOption = SupportChannel.MESSAGE_US
        ),
        ContactUsItem(
            text = ContactUsStrings.contact_us_call,
            icon = R.drawable.ic_il_phone_with_card,
            contactUsOption = SupportChannel.CALL_US
        )
    )

    /**
     * Holds the same first two entries as contactItems but leaves out the call option. The entries
     * are separate instances, so editing one list's items does not change the other.
     */
    val shortContactItems: List<ContactUsItem> = listOf(
        ContactUsItem(
            text = ContactUsStrings.contact_us_chat,
            icon = R.drawable.ic_il_chat,
            contactUsOption = SupportChannel.CHATBOT
        ),
        ContactUsItem(
            text = ContactUsStrings.contact_us_message,
            icon = R.drawable.ic_il_friend_referal,
            contactUsOption = SupportChannel.MESSAGE_US
        )
    )

    /**
     * Three FAQ entries, each pointing at one support article and shown in this order.
     */
    val faqLinks: List<FaqItem> = listOf(
        FaqItem(
            url = "https://www.wallet.example/en/support#/path/ACCOUNT/Get-Started/905761362/What-is-Wallet-and-how-does-it-work.htm",
            text = ContactUsStrings.faq_how_it_works
        ),
        FaqItem(
            url = "https://www.wallet.example/en/support#/path/ACCOUNT/Get-Started/1182880462/What-do-I-need-to-open-an-account-with-Wallet.htm",
            text = ContactUsStrings.faq_open_account
        ),
        FaqItem(
            url = "https://www.wallet.example/en/support#/path/SECURITY/Account-Status/905761152/Why-won-t-Wallet-let-me-sign-up.htm",
            text = ContactUsStrings.faq_sign_up_problems
        )
    )

    /**
     * General help link that points at the support root rather than a specific article.
     */
    val helpLink: FaqItem = FaqItem(
        url = "https://www.wallet.example/en/support/",
        text = ContactUsStrings.help_center
    )
}
