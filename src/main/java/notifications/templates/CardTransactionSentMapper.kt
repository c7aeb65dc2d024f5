/*
 * Builds the notification for a sent card transaction. The amount is formatted with its currency
 * code, and together with the unchanged merchant name it fills the message resource. The fixed
 * title is followed by an emoji. No actions are attached.
 */
package notifications.templates

import android.content.res.Resources
import activityresult.CurrencyFormatter
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.CardTransactionDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

/**
 * Mapper for card transaction sent notifications.
 */
class CardTransactionSentMapper(private val resources: Resources) : NotificationParser<CardTransactionParams> {

    override fun buildNotification(params: CardTransactionParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cardTransactionSentTitle)
        // The message resource gets the formatted amount as its first argument and the raw
        // merchant name, not title-cased, as its second.
        val text = resources.getString(
            ResourceIds.cardTransactionSentMessage,
            CurrencyFormatter.formatCurrencyWithCode(params.cardAmount, params.cardCurrency),
            params.merchant
        )

        val messageEmoji = " \uD83D\uDCB8"
        return NotificationDetails(text = text, title = title + messageEmoji)
    }

    override fun extractParams(data: Map<String, String>): CardTransactionParams? =
        delegate.parseTransactionParams(data)

    /**
     * Only parsing uses the delegate here; text formatting happens inline in buildNotification.
     */
    private val delegate = CardTransactionDelegate()
}
