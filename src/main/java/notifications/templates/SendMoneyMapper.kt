/*
 * Builds the send money notification. A SendMoneyDelegate, constructed with a data key string,
 * both parses the raw map into SendMoneyParams and formats the message resource from those params.
 * The mapper itself supplies only the title resource followed by an emoji.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.SendMoneyDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class SendMoneyMapper(private val resources: Resources) : NotificationParser<SendMoneyParams> {

    override fun buildNotification(params: SendMoneyParams): NotificationDetails {
        val title = resources.getString(ResourceIds.sendMoneyTitle)
        val text = delegate.formatMessage(params, resources, ResourceIds.sendMoneyMessage)
        val moneyEmoji = " \uD83D\uDCB5"
        return NotificationDetails(
            title = title + moneyEmoji,
            text = text
        )
    }

    override fun extractParams(data: Map<String, String>): SendMoneyParams? =
        delegate.parseParams(data)

    /**
     * The same delegate instance and key serve both parseParams and formatMessage.
     */
    private val delegate = SendMoneyDelegate("RECIPIENT_FNAME")
}
