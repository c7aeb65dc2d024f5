/*
 * Builds the failure notification for a TorviDex operation. Parsing the data map and formatting
 * the body are both handed to TorviDexDelegate. This processor supplies only the failed title, the
 * failed body resource id and a title suffix. Whatever the delegate returns from parsing,
 * including null, is passed straight back from extractParams.
 */
package notifications.templates

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.processors.TorviDexDelegate
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class TorviDexFailedProcessor(res: Resources) : NotificationParser<TorviDexParams> {

    private val resources = res
    /**
     * Shares parsing and body formatting with TorviDexSuccessProcessor, so both accept
     * identical data.
     */
    private val torviDexDelegate = TorviDexDelegate()

    override fun buildNotification(params: TorviDexParams): NotificationDetails {
        val title = resources.getString(ResourceIds.torviDexFailedTitle)
        // The delegate receives the resources and the failed body id and produces the finished
        // body text from params.
        val body = torviDexDelegate.formatTorviDexText(params, resources, ResourceIds.torviDexFailedBody)

        return NotificationDetails(
            text = body,
            title = "$title \u274C"
        )
    }

    /**
     * Missing or unparsable fields are handled entirely by the delegate, so this method adds no
     * rules of its own.
     */
    override fun extractParams(data: Map<String, String>): TorviDexParams? {
        return torviDexDelegate.parseTorviDexParams(data)
    }
}
