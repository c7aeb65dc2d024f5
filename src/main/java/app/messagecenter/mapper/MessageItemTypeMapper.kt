/*
 * Maps a type string to the MessageType constant with exactly that name, otherwise UNKNOWN.
 */
package app.messagecenter.mapper

import app.messages.MessageType

class MessageItemTypeMapper {
    fun toType(type: String) = try {
        MessageType.valueOf(type)
    } catch (exception: IllegalArgumentException) {
        MessageType.UNKNOWN
    }
}
