package app.chat.messages

import app.chat.message.bubbleBackground
import app.chat.utils.TextViewUtils
import app.databinding3.OutgoingTextBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.presentation.view.chat.model.Message

class OutgoingTextDelegate : BindingMessageAdapter<Message.Outgoing.Text, OutgoingTextBinding>(OutgoingTextBinding::inflate) {

    override fun isItemOfType(item: Any): Boolean = item is Message.Outgoing.Text

    override fun Message.Outgoing.Text.getItemKey(): Any = id

    override fun bindItem(binding: OutgoingTextBinding, item: Message.Outgoing.Text, position: Int) {
        binding.text.text = item.text
        // The outgoing style is applied on every bind, after the text is set.
        TextViewUtils.applyOutgoingStyle(binding.text)
    }

    override fun bindGroupState(
        binding: OutgoingTextBinding,
        item: Message.Outgoing.Text,
        lastInGroup: Boolean
    ) {
        // Background depends on group position, so it is set here rather than in bindItem,
        // together with the container background.
        binding.text.setBackgroundResource(item.bubbleBackground(lastInGroup))
        binding.messageContainer.setGroupBackground(lastInGroup)
    }
}
