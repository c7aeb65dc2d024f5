/*
 * Shows a service status message as one block of text in a frame, with no group styling.
 */
package app.chat.messages

import app.databinding3.FrameTextBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.presentation.view.chat.model.Message

class ServiceStatusDelegate :
    BindingMessageAdapter<Message.Service.Status, FrameTextBinding>(FrameTextBinding::inflate) {

    override fun isItemOfType(item: Any): Boolean = item is Message.Service.Status

    override fun Message.Service.Status.getItemId(): Any = id

    override fun bindContent(
        binding: FrameTextBinding,
        item: Message.Service.Status,
        position: Int
    ) {
        // Each entry goes on its own line, so entries A and B show as A, a line break, then B; an
        // empty list shows empty text.
        binding.text.text = item.text.joinToString("\n")
    }

    override fun bindGroupItem(
        binding: FrameTextBinding,
        item: Message.Service.Status,
        lastInGroup: Boolean
    ) {
        // No group-dependent styling.
    }
}
