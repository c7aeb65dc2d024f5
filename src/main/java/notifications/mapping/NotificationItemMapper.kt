/*
 * Converts each message list entry into a content item. Headers are delegated to
 * NotificationHeaderMapper, and messages are assembled from the image URL, default image and badge
 * mappers.
 */
package notifications.mapping

import actions.ContentItem
import app.messages.MessageListItem

class NotificationItemMapper(
        private val messageImageUrlMapper: ImageUrlMapper,
        private val messageHeaderUiModelMapper: NotificationHeaderMapper,
        private val messageItemDefaultImageMapper: DefaultImageMapper,
        private val messageBadgeLocationMapper: BadgeLocationMapper
) {
    fun mapItem(item: MessageListItem): ContentItem {
        // Only two entry kinds are handled. The message's status feeds both the fallback image and
        // the badge, so a read message gets plain icons and no badge.
        return when (item) {
            is MessageListItem.Header -> messageHeaderUiModelMapper.mapHeader(item)
            is MessageListItem.Item -> item.message.let { message ->
                ContentItem.Item(
                        message.id,
                        messageImageUrlMapper.selectImageUrl(message.iconUrl, message.darkIconUrl),
                        message.title,
                        message.shortText,
                        messageItemDefaultImageMapper.getDefaultImage(message.type, message.status),
                        messageBadgeLocationMapper.mapBadgeLocation(message.status)
                )
            }
        }
    }
}
