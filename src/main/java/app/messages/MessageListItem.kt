package app.messages

import java.util.Calendar

/** Row of the inbox list: a day header (with that day's unread count) or a message. */
sealed class MessageListItem {

    data class Header(val date: Calendar, val unreadCount: Int) : MessageListItem()

    data class Item(val message: MessageItem) : MessageListItem()
}
