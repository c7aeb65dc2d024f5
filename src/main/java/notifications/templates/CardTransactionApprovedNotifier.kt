/*
 * Builds the notification for an approved card transaction from a push data map. extractParams and
 * buildNotification both go through one CardTransactionDelegate, so parsing and body formatting
 * are shared with the declined notifier. The declined notifier differs only in its resource IDs
 * and the title mark.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.CardTransactionDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class CardTransactionApprovedNotifier(private val resources: Resources) : NotificationParser<CardTransactionParams> {

    private val delegate = CardTransactionDelegate()

    override fun buildNotification(params: CardTransactionParams): NotificationDetails {
        // The title is a resource string with a space and a check mark appended, and the event
        // name is a plain resource string.
        return NotificationDetails(
            text = delegate.formatTransactionText(
                params,
                resources,
                ResourceIds.X2,
                ResourceIds.d3
            ),
            title = resources.getString(ResourceIds.Y2) + " ✅",
            eventName = resources.getString(ResourceIds.E)
        )
    }

    override fun extractParams(data: Map<String, String>): CardTransactionParams? =
        delegate.parseTransactionParams(data)
}
