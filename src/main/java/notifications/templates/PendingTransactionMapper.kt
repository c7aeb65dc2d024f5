/*
 * Reads card product data from the map through a CardProductParamsParser. That same parser later
 * formats the title, which ends in an hourglass, while the text is a fixed resource string.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class PendingTransactionMapper(private val resources: Resources) : NotificationParser<CardExpirationParams> {

    /**
     * One parser instance serves both extraction and title formatting.
     */
    private val cardProductParamsParser = CardProductParamsParser()

    override fun buildNotification(params: CardExpirationParams) = NotificationDetails(
        title = "${cardProductParamsParser.formatPrimaryText(params, resources, ResourceIds.pendingTransactionTitle)} ⌛",
        text = this.resources.getString(ResourceIds.pendingTransactionText)
    )

    override fun extractParams(data: Map<String, String>): CardExpirationParams? {
        // A null here means there is nothing for buildNotification to build.
        return cardProductParamsParser.parseCardProductParams(data)
    }
}
