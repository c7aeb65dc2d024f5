/*
 * Builds a card transaction amount error notification with one action button. The shared
 * transaction delegate parses the raw data into CardTransactionParams. buildNotification formats
 * the amount with its currency code and title-cases the merchant name, then fills both into the
 * error message resource. It returns that text under the error title plus emoji, with a button
 * that deep links to the Prepaid destination.
 */
package notifications.templates

import android.content.res.Resources
import activityresult.CurrencyFormatter
import app.messaging.toTitleCase
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationActionDetails
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import com.fenretia.wallet.notifications.domain.repository.processors.CardTransactionDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

/**
 * Mapper for card transaction amount error notifications.
 */
class CardTransactionAmountErrorMapper(private val resources: Resources) : NotificationParser<CardTransactionParams> {

    override fun buildNotification(params: CardTransactionParams): NotificationDetails {
        val formattedAmount = CurrencyFormatter.formatCurrencyWithCode(params.cardAmount, params.cardCurrency)
        val title = resources.getString(ResourceIds.cardTransactionAmountErrorTitle)
        // The merchant is title-cased here, whereas the sent mapper passes it unchanged.
        val subject = params.merchant.toTitleCase()
        // Argument order matters to the format string: the formatted amount is the first argument
        // and the merchant the second.
        val text = resources.getString(
            ResourceIds.cardTransactionAmountErrorMessage,
            formattedAmount,
            subject
        )
        val noEntryEmoji = " \u274C"
        val icon = title + noEntryEmoji

        return NotificationDetails(
            text = text,
            title = icon,
            actions = listOf(
                NotificationActionDetails(
                    title = resources.getString(ResourceIds.cardTransactionErrorButtonLabel),
                    startScreen = StartScreen.DEEP_LINK,
                    deepLinkDestination = DeepLinkDestination.Prepaid
                )
            )
        )
    }

    override fun extractParams(data: Map<String, String>): CardTransactionParams? =
        delegate.parseTransactionParams(data)

    /**
     * Declared last but initialized during construction, so extractParams can always use it.
     */
    private val delegate = CardTransactionDelegate()
}
