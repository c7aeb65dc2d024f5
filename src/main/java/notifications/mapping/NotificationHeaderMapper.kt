/*
 * Builds the section header text for the message list. The header date becomes a relative day name
 * or a localized day-and-month string, and any positive unread count is appended in parentheses.
 */
package notifications.mapping

import activityresult.isToday
import activityresult.isYesterday
import actions.ContentItem
import app.messages.MessageListItem
import app.resources.ids.ResourceIds
import android.content.res.Resources
import session.DateFormatter
import session.DateTimePattern
import java.util.Calendar

class NotificationHeaderMapper(
    private val resources: Resources,
    private val localizedDateTimeHelper: DateFormatter
) {
    /**
     * The today check runs before yesterday. Only dates older than both use the DAY_AND_MONTH
     * pattern.
     */
    private fun formatDate(dateStamp: Calendar) = when {
        isToday(dateStamp) -> resources.getString(ResourceIds.today)
        isYesterday(dateStamp) -> resources.getString(ResourceIds.yesterday)
        else -> localizedDateTimeHelper.formatDate(dateStamp, DateTimePattern.DAY_AND_MONTH)
    }

    private fun appendUnreadCount(dateText: String, unreadCount: Int): String {
        // A zero or negative count leaves the date text bare.
        if (unreadCount <= 0) return dateText
        // For example, today with 3 unread messages gives the localized word for today followed by
        // " (3)".
        return "$dateText ($unreadCount)"
    }

    fun mapHeader(header: MessageListItem.Header): ContentItem.Header {
        val dateText = formatDate(header.date)
        return ContentItem.Header(appendUnreadCount(dateText, header.unreadCount))
    }
}
