/*
 * Renders an outgoing file-upload confirmation as a row of text beside an icon. bindContent fills
 * the text and the icon resource from the message, and bindGroupItem styles the row by whether it
 * closes its group.
 */
package app.chat.messages

import app.chat.message.getBubbleRes as bubbleBackground
import app.databinding3.ImageTextRowBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.presentation.view.chat.model.Message

class FileUploadSuccessDelegate : BindingMessageAdapter<Message.Outgoing.FileUploadSuccess, ImageTextRowBinding>(ImageTextRowBinding::inflate) {

    override fun isItemOfType(item: Any): Boolean = item is Message.Outgoing.FileUploadSuccess

    override fun Message.Outgoing.FileUploadSuccess.getItemId(): Any = id

    override fun bindContent(binding: ImageTextRowBinding, item: Message.Outgoing.FileUploadSuccess, position: Int) {
        binding.text.text = item.text
        binding.icon.setImageResource(item.icon)
    }

    override fun bindGroupItem(
        binding: ImageTextRowBinding,
        item: Message.Outgoing.FileUploadSuccess,
        lastInGroup: Boolean
    ) {
        // The bubble drawable depends on lastInGroup, and the group background is then applied to
        // the same layout.
        binding.layout.setBackgroundResource(item.bubbleBackground(lastInGroup))
        binding.layout.setGroupBackground(lastInGroup)
    }
}
