/*
 * Picks the fallback drawable for a message from its type and read status.
 */
package notifications.mapping

import androidx.annotation.DrawableRes
import app.messages.MessageStatus
import app.messages.MessageType
import com.fenretia.wallet.gui.components.R as ComponentResources

class DefaultImageMapper {
    // Read messages get the plain icons, unread ones the brand-coloured variants
    @DrawableRes
    fun getDefaultImage(type: MessageType, status: MessageStatus): Int {
        return if (status == MessageStatus.READ) {
            // Both whens cover all five MessageType values without else, so an added type must be
            // mapped in each branch.
            when (type) {
                MessageType.PROMO -> ComponentResources.drawable.ic_notification_loyalty
                MessageType.WARNING -> ComponentResources.drawable.ic_notification_warning
                MessageType.ONBOARDING -> ComponentResources.drawable.ic_notification_information
                MessageType.ANNOUNCEMENT -> ComponentResources.drawable.ic_notification_announcement
                MessageType.UNKNOWN -> ComponentResources.drawable.ic_notification_default
            }
        } else {
            // Any status other than READ lands here. For example, an unread WARNING gets
            // ic_notification_warning_brand instead of ic_notification_warning.
            when (type) {
                MessageType.PROMO -> ComponentResources.drawable.ic_notification_loyalty_brand
                MessageType.WARNING -> ComponentResources.drawable.ic_notification_warning_brand
                MessageType.ONBOARDING -> ComponentResources.drawable.ic_notification_information_brand
                MessageType.ANNOUNCEMENT -> ComponentResources.drawable.ic_notification_announcement_brand
                MessageType.UNKNOWN -> ComponentResources.drawable.ic_notification_default_brand
            }
        }
    }
}
