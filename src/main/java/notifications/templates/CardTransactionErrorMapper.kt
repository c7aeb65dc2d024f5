/*
 * Builds a card transaction error notification. The shared transaction delegate parses the raw
 * data into params and also composes the body text. For that text it receives both a primary and a
 * secondary message resource id together with the params. The result carries the error title plus
 * an emoji and one button that opens the Prepaid deep link destination.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationActionDetails
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import com.fenretia.wallet.notifications.domain.repository.processors.CardTransactionDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

/**
 * Mapper for card transaction error notifications.
 */
class CardTransactionErrorMapper(private val resources: Resources) : NotificationParser<CardTransactionParams> {

    override fun buildNotification(params: CardTransactionParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cardTransactionErrorTitle)
        // Body formatting is delegated rather than done with a direct getString call, because two
        // message resources are involved.
        val text = delegate.formatTransactionText(
            params,
            resources,
            ResourceIds.cardTransactionErrorPrimaryMessage,
            ResourceIds.cardTransactionErrorSecondaryMessage
        )

        // The emoji is appended after a space so it stays separate from the localized title text.
        val noEntryEmoji = " \u274C"
        val icon = title + noEntryEmoji

        // Unlike the sent mapper, this notification also carries a button, which opens the card's screen.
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

    /**
     * Parsing is shared with the other transaction mappers through the same delegate type, so all
     * of them accept the same data keys.
     */
    override fun extractParams(data: Map<String, String>): CardTransactionParams? =
        delegate.parseTransactionParams(data)

    private val delegate = CardTransactionDelegate()
}
