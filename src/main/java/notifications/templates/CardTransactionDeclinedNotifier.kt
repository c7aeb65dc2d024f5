/*
 * Builds the notification for a declined card transaction. It mirrors the approved notifier line
 * for line, passing its own resource IDs to the shared CardTransactionDelegate for the body text
 * and appending a cross mark to the title.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.CardTransactionDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class CardTransactionDeclinedNotifier(private val resources: Resources) : NotificationParser<CardTransactionParams> {

    private val delegate = CardTransactionDelegate()

    override fun buildNotification(params: CardTransactionParams): NotificationDetails {
        // The second resource ID passed to formatTransactionText is the same one the approved
        // notifier passes, so only the first ID differs between the two bodies.
        return NotificationDetails(
            text = delegate.formatTransactionText(
                params,
                resources,
                ResourceIds.c3,
                ResourceIds.d3
            ),
            title = resources.getString(ResourceIds.e3) + " ❌",
            eventName = resources.getString(ResourceIds.F)
        )
    }

    override fun extractParams(data: Map<String, String>): CardTransactionParams? =
        delegate.parseTransactionParams(data)
}
