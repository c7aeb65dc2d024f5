/*
 * Builds the success notification for a TorviDex operation. TorviDexDelegate parses the data map
 * into TorviDexParams and formats the body from the success body id. The title is a static
 * resource with a suffix. Success and failure differ only in which resource ids and suffix they
 * pass.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.TorviDexDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class TorviDexSuccessProcessor(res: Resources) : NotificationParser<TorviDexParams> {

    private val resources = res
    /**
     * Each processor creates its own delegate through a no-argument constructor.
     */
    private val torviDexDelegate = TorviDexDelegate()

    /**
     * Mirrors TorviDexFailedProcessor; only the string ids and the title suffix differ.
     */
    override fun buildNotification(params: TorviDexParams): NotificationDetails {
        val title = resources.getString(ResourceIds.torviDexSuccessTitle)
        val body = torviDexDelegate.formatTorviDexText(params, resources, ResourceIds.torviDexSuccessBody)

        return NotificationDetails(
            text = body,
            title = "$title \u2705"
        )
    }

    /**
     * Returns exactly what the delegate parses, so a null from the delegate means no params.
     */
    override fun extractParams(data: Map<String, String>): TorviDexParams? {
        return torviDexDelegate.parseTorviDexParams(data)
    }
}
