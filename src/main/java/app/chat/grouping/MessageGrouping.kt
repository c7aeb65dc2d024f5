/*
 * Decides whether a chat message groups with the item that follows it, by checking that item
 * against a type set chosen by the message's direction.
 */
package app.chat.grouping

import com.fenretia.chatbot.presentation.view.chat.model.Message

private val ingoingFollowerTypes = setOf(
    Message.Outgoing::class,
    Message.Service::class,
    Message.Announcement::class,
    Message.Ingoing.FileAttachment::class
)

private val outgoingFollowerTypes = setOf(
    Message.Ingoing::class,
    Message.Service::class
)

fun Message.isGroupableWithNext(nextItem: Any?): Boolean {
    // A null nextItem returns true for either direction; any other kind of message returns false.
    return when (this) {
        is Message.Ingoing -> nextItem == null || ingoingFollowerTypes.any { it.isInstance(nextItem) }
        is Message.Outgoing -> nextItem == null || outgoingFollowerTypes.any { it.isInstance(nextItem) }
        else -> false
    }
}
