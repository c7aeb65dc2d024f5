/*
 * Builds a card transaction notification. CardTransactionDelegate parses the data map into
 * CardTransactionParams. buildNotification formats the amount together with its currency code,
 * title-cases the merchant name and places both into the transaction text format under a fixed
 * resource title.
 */
package notifications.templates

import activityresult.CurrencyFormatter
import app.messaging.toTitleCase
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.CardTransactionDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

internal class CardTransactionProcessor(
    private val resources: android.content.res.Resources,
) : NotificationParser<CardTransactionParams> {

    private val delegate = CardTransactionDelegate()

    override fun buildNotification(params: CardTransactionParams): NotificationDetails {
        // CurrencyFormatter receives the amount and currency separately so that the currency code
        // appears in the shown amount.
        val amount = CurrencyFormatter.formatCurrencyWithCode(params.cardAmount, params.cardCurrency)
        val title = resources.getString(ResourceIds.transaction_title)
        // The format string takes two arguments in order: the title-cased merchant, then the
        // formatted amount.
        val text = resources.getString(ResourceIds.transaction_text_format, params.merchant.toTitleCase(), amount)
        return NotificationDetails(
            title = "$title \uD83D\uDCB0",
            text = text,
        )
    }

    override fun extractParams(data: Map<String, String>): CardTransactionParams? {
        return delegate.parseTransactionParams(data)
    }
}
