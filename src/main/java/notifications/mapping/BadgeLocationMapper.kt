/*
 * Shows an unread-style badge at the top for every message status except READ, which shows none.
 */
package notifications.mapping

import app.messages.MessageStatus
import com.fenretia.wallet.components.imageview.StatusImageView

class BadgeLocationMapper {
    fun mapBadgeLocation(status: MessageStatus): StatusImageView.BadgeLocation {
        return when (status) {
            MessageStatus.READ -> StatusImageView.BadgeLocation.NONE
            else -> StatusImageView.BadgeLocation.TOP
        }
    }
}
