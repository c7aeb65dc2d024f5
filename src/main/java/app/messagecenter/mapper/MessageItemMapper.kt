/*
 * Builds one list-row MessageItem from a network Message, using the message's short text as the
 * summary.
 */
package app.messagecenter.mapper

import app.messages.MessageItem
import com.fenretia.wallet.messagecenter.data.network.model.Message

class MessageItemMapper(private val messageItemTypeMapper: MessageItemTypeMapper,
                                 private val messageItemStatusMapper: MessageItemStatusMapper) {

    /**
     * Null icon URLs and a null category become empty strings. The type and status strings go
     * through their mappers, so unknown values become UNKNOWN and UNREAD.
     */
    fun mapItem(message: Message) = MessageItem(
        id = message.id,
        title = message.title,
        summary = message.shortText,
        iconUrl = message.iconUrl ?: "",
        darkIconUrl = message.darkIconUrl ?: "",
        messageType = messageItemTypeMapper.toType(message.type),
        category = message.category ?: "",
        status = messageItemStatusMapper.toStatus(message.status),
        creationDateTime = message.creationTime
    )
}
