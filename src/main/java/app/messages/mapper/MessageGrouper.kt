/*
 * Flattens messages into a list where each day's messages follow a Header holding that day's first
 * message time and its count of messages not marked READ.
 */
package app.messages.mapper

import activityresult.formatShortDate
import app.messages.MessageItem
import app.messages.MessageListItem
import app.messages.MessageListItem.Header
import app.messages.MessageListItem.Item
import app.messages.MessageStatus

class MessageGrouper {
    fun groupMessagesByDay(messages: List<MessageItem>): List<MessageListItem> {
        val messagesByDay = mutableMapOf<String, MutableList<MessageItem>>()
        for (message in messages) {
            val creationDate = message.creationTime.time
            val dateKey = formatShortDate(creationDate).orEmpty()
            messagesByDay.getOrPut(dateKey) { mutableListOf() }.add(message)
        }
        val result: MutableList<MessageListItem> = mutableListOf()
        // The map keeps insertion order, so days and messages keep input order without sorting;
        // dates that format to null share the empty key.
        for ((_, dayMessages) in messagesByDay) {
            val unreadCount = dayMessages.count { it.status != MessageStatus.READ }
            result.addAll(
                listOf(Header(dayMessages.first().creationTime, unreadCount)) + dayMessages.map { Item(it) })
        }
        return result
    }

}
