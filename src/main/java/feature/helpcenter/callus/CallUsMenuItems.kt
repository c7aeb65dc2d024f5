/*
 * Builds the contact menu as nine entries, each pairing a title string resource with its
 * description resource. The ids are read from ContactUsStrings into fields when an instance is
 * created, and the items getter puts them together in a fixed order: call, chat, email, FAQ, live,
 * ticket, phone, review, help.
 */
package feature.helpcenter.callus

import app.helpcenter4.CallUsMenuEntry
import app.resourceids.ContactUsStrings

internal class CallUsMenuItems {
    /**
     * Title and description ids are paired by field name, so adding an option needs both fields
     * and an entry in items.
     */
    private val callTitleRes: Int = ContactUsStrings.callTitle
    private val callDescRes: Int = ContactUsStrings.callDescription
    private val chatTitleRes: Int = ContactUsStrings.chatTitle
    private val chatDescRes: Int = ContactUsStrings.chatDescription
    private val emailTitleRes: Int = ContactUsStrings.emailTitle
    private val emailDescRes: Int = ContactUsStrings.emailDescription
    private val faqTitleRes: Int = ContactUsStrings.faqTitle
    private val faqDescRes: Int = ContactUsStrings.faqDescription
    private val liveTitleRes: Int = ContactUsStrings.liveTitle
    private val liveDescRes: Int = ContactUsStrings.liveDescription
    private val ticketTitleRes: Int = ContactUsStrings.ticketTitle
    private val ticketDescRes: Int = ContactUsStrings.ticketDescription
    private val phoneTitleRes: Int = ContactUsStrings.phoneTitle
    private val phoneDescRes: Int = ContactUsStrings.phoneDescription
    private val reviewTitleRes: Int = ContactUsStrings.reviewTitle
    private val reviewDescRes: Int = ContactUsStrings.reviewDescription
    private val helpTitleRes: Int = ContactUsStrings.helpTitle
    private val helpDescRes: Int = ContactUsStrings.helpDescription

    /**
     * A new list is built on every read, so callers may hold or compare it but should not expect
     * the same instance twice.
     */
    val items: List<CallUsMenuEntry>
        get() = listOf(
            CallUsMenuEntry(callTitleRes, callDescRes),
            CallUsMenuEntry(chatTitleRes, chatDescRes),
            CallUsMenuEntry(emailTitleRes, emailDescRes),
            CallUsMenuEntry(faqTitleRes, faqDescRes),
            CallUsMenuEntry(liveTitleRes, liveDescRes),
            CallUsMenuEntry(ticketTitleRes, ticketDescRes),
            CallUsMenuEntry(phoneTitleRes, phoneDescRes),
            CallUsMenuEntry(reviewTitleRes, reviewDescRes),
            CallUsMenuEntry(helpTitleRes, helpDescRes)
        )
}
