/*
 * Turns a string map into params for money received through a transfer to a non-registered
 * contact, then turns those params into notification text and an event name. extractParams
 * collects the currency, amount and recipient, and buildNotification takes the params object it
 * returns. The amount is shown together with its currency code inside a localized template. Only
 * the injected Resources is held.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import activityresult.CurrencyFormatter
import notification.parse.NotificationParser as NotificationParserDomain
import notifications.strings.ResourceIds
import notifications.templates.SendMoneyToNonRegisteredReceivedParams

public class SendMoneyToNonRegisteredReceivedNotificationProcessor(
    private val resources: Resources,
) : NotificationParserDomain<SendMoneyToNonRegisteredReceivedParams> {

    /**
     * The argument order matches the cancelled variant: recipient first, then the amount formatted
     * with its currency code. The title has a space and a fixed symbol appended to form eventName.
     */
    override fun buildNotification(params: SendMoneyToNonRegisteredReceivedParams): NotificationDetails = NotificationDetails(
        text = resources.getString(ResourceIds.sendMoneyToNonRegisteredReceivedText, params.recipient, CurrencyFormatter.formatCurrencyWithCode(params.amount, params.currency)),
        eventName = "${resources.getString(ResourceIds.sendMoneyToNonRegisteredReceivedTitle)} \ud83d\udcb5",
    )

    /**
     * The result is null if CURRENCY, AMOUNT or RECIPIENT_CONTACT_VALUE is absent. It is also null
     * if AMOUNT does not parse as a BigDecimal, for example "ten" or "12,50".
     */
    override fun extractParams(data: Map<String, String>): SendMoneyToNonRegisteredReceivedParams? { return SendMoneyToNonRegisteredReceivedParams(
        currency = data["CURRENCY"] ?: return null,
        amount = data["AMOUNT"]?.toBigDecimalOrNull() ?: return null,
        recipient = data["RECIPIENT_CONTACT_VALUE"] ?: return null,
    ) }
}
