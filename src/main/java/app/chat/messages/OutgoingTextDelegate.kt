/*
 * Renders an outgoing text message as plain text with clickable links. bindGroupItem sets its
 * bubble and container backgrounds by whether it is the last message of its group.
 */
package app.chat.messages

import app.chat.message.getBubbleRes as bubbleBackground
import view.extensions.enableLinkClicks
import app.databinding3.OutgoingTextBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.presentation.view.chat.model.Message

class OutgoingTextDelegate : BindingMessageAdapter<Message.Outgoing.Text, OutgoingTextBinding>(OutgoingTextBinding::inflate) {

    override fun isItemOfType(item: Any): Boolean = item is Message.Outgoing.Text

    override fun Message.Outgoing.Text.getItemId(): Any = id

    override fun bindContent(binding: OutgoingTextBinding, item: Message.Outgoing.Text, position: Int) {
        binding.text.text = item.text
        // Called after the text is set; unlike the incoming delegate, the text is not parsed as
        // HTML.
        binding.text.enableLinkClicks()
    }

    override fun bindGroupItem(
        binding: OutgoingTextBinding,
        item: Message.Outgoing.Text,
        lastInGroup: Boolean
    ) {
        binding.text.setBackgroundResource(item.bubbleBackground(lastInGroup))
        binding.messageContainer.setGroupBackground(lastInGroup)
    }
}
