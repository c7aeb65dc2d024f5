/*
 * Converts a page of messages into a MessageList, mapping each message through MessageItemMapper.
 */
package app.messagecenter.mapper

import app.messages.MessageList
import com.fenretia.wallet.messagecenter.data.network.model.MessagesResponse

class MessagesResponseMapper(private val messageResponseItemMapper: MessageItemMapper) {

    /**
     * The count is copied from numberOfRecords, not counted from the mapped list.
     */
    fun mapResponse(response: MessagesResponse) = MessageList(
        numberOfMessages = response.numberOfRecords,
        messages = response.messages.map(messageResponseItemMapper::mapItem)
    )
}
