/*
 * Adapts ZendaRixDelegate to NotificationParser. The raw map goes to the delegate's parser, and
 * the parsed params go with Resources to its builder. All content decisions therefore live in the
 * delegate.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.ZendaRixDelegate
import notification.parse.NotificationParser

class ZendaRixNotificationMapper(
    private val resources: Resources,
) : NotificationParser<ZendaRixParams> {
    private val delegate = ZendaRixDelegate()

    override fun buildNotification(params: ZendaRixParams): NotificationDetails {
        return delegate.buildNotification(params, resources)
    }

    override fun extractParams(data: Map<String, String>): ZendaRixParams? {
        return delegate.parseParams(data)
    }
}
