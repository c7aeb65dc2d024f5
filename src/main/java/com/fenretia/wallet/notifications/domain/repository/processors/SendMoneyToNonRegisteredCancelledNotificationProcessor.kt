/*
 * Turns a string map into params for a cancelled transfer to a non-registered recipient, then
 * turns those params into notification text and an event name. extractParams reads the currency,
 * amount and recipient, and buildNotification takes the params object it returns. The amount is
 * formatted together with its currency code before it goes into a localized template. No state is
 * kept beyond the injected Resources.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import activityresult.CurrencyFormatter
import notification.parse.NotificationParser as NotificationParserDomain
import notifications.strings.ResourceIds
import notifications.templates.SendMoneyToNonRegisteredCancelledParams

public class SendMoneyToNonRegisteredCancelledNotificationProcessor(
    private val resources: Resources,
) : NotificationParserDomain<SendMoneyToNonRegisteredCancelledParams> {

    /**
     * The recipient fills the template's first argument and the formatted amount its second.
     * eventName is the localized title, then a space, then a fixed symbol.
     */
    override fun buildNotification(params: SendMoneyToNonRegisteredCancelledParams): NotificationDetails = NotificationDetails(
        text = resources.getString(ResourceIds.sendMoneyToNonRegisteredCancelledText, params.recipient, CurrencyFormatter.formatCurrencyWithCode(params.amount, params.currency)),
        eventName = "${resources.getString(ResourceIds.sendMoneyToNonRegisteredCancelledTitle)} \u274c",
    )

    /**
     * If any key is missing, the result is null. An AMOUNT that is not a plain decimal also gives
     * null: "12,50" fails toBigDecimalOrNull, while "12.50" parses.
     */
    override fun extractParams(data: Map<String, String>): SendMoneyToNonRegisteredCancelledParams? { return SendMoneyToNonRegisteredCancelledParams(
        currency = data["CURRENCY"] ?: return null,
        amount = data["AMOUNT"]?.toBigDecimalOrNull() ?: return null,
        recipient = data["RECIPIENT_CONTACT_VALUE"] ?: return null,
    ) }
}
