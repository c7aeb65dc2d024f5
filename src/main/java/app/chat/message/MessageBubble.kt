/*
 * Picks a bubble background drawable by message kind, using the end variant when the message is
 * the last in its group; outgoing text, uploaded files and ingoing messages each have a pair, and
 * any other kind throws.
 */
package app.chat.message

import app.chat.R
import com.fenretia.chatbot.presentation.view.chat.model.Message

internal fun Message.getBubbleRes(isLastInGroup: Boolean) = when (this) {
    is Message.Outgoing.Text -> {
        if (isLastInGroup) R.drawable.bg_bubble_item_outgoing_end else R.drawable.bg_bubble_item_outgoing
    }
    is Message.Outgoing.FileUploadSuccess -> if (isLastInGroup) R.drawable.bg_bubble_item_outgoing_file_end else R.drawable.bg_bubble_item_outgoing_file
    is Message.Ingoing -> if (isLastInGroup) R.drawable.bg_bubble_item_ingoing_end else R.drawable.bg_bubble_item_ingoing
    else -> throw IllegalArgumentException("item")
}
