/*
 * Parses a notification data map in two steps: extracting typed params, then building
 * NotificationDetails from them.
 */
package notification.parse

import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails

interface NotificationParser<T : Any> {
    /**
     * A null from extractParams throws IllegalStateException naming NOTIFICATION_TYPE, or
     * "unknown".
     */
    fun parseNotification(data: Map<String, String>): NotificationDetails =
        extractParams(data)?.let { buildNotification(it) }
            ?: error("Incomplete data params for ${data["NOTIFICATION_TYPE"] ?: "unknown"}")

    fun extractParams(data: Map<String, String>): T?
    fun buildNotification(params: T): NotificationDetails
}
