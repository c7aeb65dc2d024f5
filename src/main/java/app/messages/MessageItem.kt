package app.messages

import java.util.Calendar

/** One message of the inbox list. */
data class MessageItem(
    val id: String,
    val title: String,
    val summary: String,
    val iconUrl: String,
    val darkIconUrl: String,
    val messageType: MessageType,
    val category: String,
    val status: MessageStatus,
    val creationDateTime: Calendar
) {
    /** The same fields under the names the list mappers read. */
    val shortText: String get() = summary
    val type: MessageType get() = messageType
    val creationTime: Calendar get() = creationDateTime
}
