/*
 * Maps each message type to its illustration drawable, independent of read status.
 */
package notifications.mapping

import androidx.annotation.DrawableRes
import app.messages.MessageType
import com.fenretia.wallet.gui.components.R as ComponentResources

class NotificationTypeIconMapper {
    @DrawableRes
    fun getTypeIcon(type: MessageType): Int {
        // All five types are listed without else, so an added MessageType must get an icon here.
        return when (type) {
            MessageType.PROMO -> ComponentResources.drawable.ic_il_rewards
            MessageType.WARNING -> ComponentResources.drawable.ic_il_error
            MessageType.ONBOARDING -> ComponentResources.drawable.ic_il_info
            MessageType.ANNOUNCEMENT -> ComponentResources.drawable.ic_il_announcement
            MessageType.UNKNOWN -> ComponentResources.drawable.ic_il_notifications
        }
    }
}
