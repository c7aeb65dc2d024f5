/*
 * Shows a service notice that the chat has ended, using one fixed localized string whatever the
 * message contains, with no avatar or group styling.
 */
package app.chat.messages

import app.chat.res.ChatbotStrings
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.databinding.ChatbotItemMessageStatusBinding
import com.fenretia.chatbot.presentation.view.chat.model.Message

internal class StatusChatEndedDelegate :
    BindingMessageAdapter<Message.Service.StatusChatEnded, ChatbotItemMessageStatusBinding>(ChatbotItemMessageStatusBinding::inflate) {

    override fun isItemOfType(item: Any): Boolean = item is Message.Service.StatusChatEnded

    override fun Message.Service.StatusChatEnded.getItemId(): Any = id

    override fun bindContent(binding: ChatbotItemMessageStatusBinding, item: Message.Service.StatusChatEnded, position: Int) {
        // The text is the same for every instance, so only the item's id from getItemId tells such
        // rows apart.
        binding.text.text = binding.root.context.getString(ChatbotStrings.chatEndedStatus)
    }

    override fun bindGroupItem(binding: ChatbotItemMessageStatusBinding, item: Message.Service.StatusChatEnded, lastInGroup: Boolean) {
        // there is no grouping here
    }
}
