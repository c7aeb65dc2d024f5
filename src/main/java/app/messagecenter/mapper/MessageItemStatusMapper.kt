/*
 * Maps a status string to the MessageStatus constant with exactly that name, defaulting to UNREAD.
 */
package app.messagecenter.mapper

import app.messages.MessageStatus

class MessageItemStatusMapper {
    fun toStatus(status: String): MessageStatus = try {
        MessageStatus.valueOf(status)
    } catch (exception: IllegalArgumentException) {
        MessageStatus.UNREAD
    }
}
