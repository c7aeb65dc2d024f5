/*
 * Turns a string map into params for a successful card transaction, then turns those params into
 * notification text and an event name. extractParams reads the card amount, its currency and the
 * merchant name, and buildNotification takes the params object it returns. The amount is shown
 * with its currency code inside a localized template. No state beyond the injected Resources is
 * kept.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import activityresult.CurrencyFormatter
import notification.parse.NotificationParser as NotificationParserDomain
import notifications.strings.ResourceIds
import notifications.templates.SuccessGptTransactionProcessorParams

public class SuccessGptTransactionProcessor(
    private val resources: Resources,
) : NotificationParserDomain<SuccessGptTransactionProcessorParams> {

    /**
     * The argument order differs from the send-money processors: the formatted card amount comes
     * first and the merchant name second. The title then gets a space and a fixed symbol appended.
     */
    override fun buildNotification(params: SuccessGptTransactionProcessorParams): NotificationDetails = NotificationDetails(
        text = resources.getString(
            ResourceIds.successGptTransactionText,
            CurrencyFormatter.formatCurrencyWithCode(params.cardAmount, params.cardCurrency),
            params.merchantName,
        ),
        eventName = "${resources.getString(ResourceIds.successGptTransactionTitle)} \ud83d\udcb5",
    )

    /**
     * The result is null if any of the three keys is absent. It is also null if CARD_AMOUNT is not
     * a parseable decimal, for example "1 000".
     */
    override fun extractParams(data: Map<String, String>): SuccessGptTransactionProcessorParams? { return SuccessGptTransactionProcessorParams(
        cardAmount = data["CARD_AMOUNT"]?.toBigDecimalOrNull() ?: return null,
        cardCurrency = data["CARD_CURRENCY"] ?: return null,
        merchantName = data["MERCHANT_NAME"] ?: return null,
    ) }
}
