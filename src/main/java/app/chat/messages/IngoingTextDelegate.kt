/*
 * Renders an incoming text message with an avatar. bindContent fills in the avatar and the
 * HTML-formatted text, and bindGroupItem sets avatar visibility and backgrounds only by whether
 * the message ends its group.
 */
package app.chat.messages

import android.view.View
import app.chat.message.getBubbleRes as bubbleBackground
import view.extensions.setHtmlText
import app.databinding3.IngoingTextBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.presentation.view.chat.model.Message

class IngoingTextDelegate : BindingMessageAdapter<Message.Ingoing.Text, IngoingTextBinding>(IngoingTextBinding::inflate) {

    override fun isItemOfType(item: Any): Boolean = item is Message.Ingoing.Text

    override fun Message.Ingoing.Text.getItemId(): Any = id

    override fun bindContent(binding: IngoingTextBinding, item: Message.Ingoing.Text, position: Int) {
        // A null avatar leaves the avatar view untouched.
        item.avatar?.let { binding.avatar.setAvatar(it) }
        binding.text.setHtmlText(item.text)
    }

    override fun bindGroupItem(
        binding: IngoingTextBinding,
        item: Message.Ingoing.Text,
        lastInGroup: Boolean
    ) {
        // INVISIBLE rather than GONE keeps the avatar's space, so earlier bubbles in a group line
        // up with the last one.
        binding.avatar.visibility = if (lastInGroup) View.VISIBLE else View.INVISIBLE
        binding.text.setBackgroundResource(item.bubbleBackground(lastInGroup))
        binding.messageContainer.setGroupBackground(lastInGroup)
    }
}
