/*
 * Shows the user's place in a service queue as a localized sentence in a frame, with no group
 * styling.
 */
package app.chat.messages

import app.chat.res.ChatbotStrings
import app.databinding3.FrameTextBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.presentation.view.chat.model.Message

class ServiceStatusQueueDelegate :
    BindingMessageAdapter<Message.Service.StatusQueue, FrameTextBinding>(FrameTextBinding::inflate) {

    override fun isItemOfType(item: Any): Boolean = item is Message.Service.StatusQueue

    override fun Message.Service.StatusQueue.getItemId(): Any = id

    override fun bindContent(
        binding: FrameTextBinding,
        item: Message.Service.StatusQueue,
        position: Int
    ) {
        val context = binding.root.context
        // Only the first entry of item.text is used, as the single format argument of the queue
        // status string. The text must therefore hold at least one entry, and later entries are
        // ignored.
        val queuePosition = item.text[0]
        binding.text.text = context.getString(ChatbotStrings.queueStatusMessage, queuePosition)
    }

    override fun bindGroupItem(
        binding: FrameTextBinding,
        item: Message.Service.StatusQueue,
        lastInGroup: Boolean
    ) {
        // No group-dependent styling.
    }
}
