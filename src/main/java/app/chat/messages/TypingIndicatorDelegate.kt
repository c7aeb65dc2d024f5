/*
 * Shows the animated typing indicator of an incoming message. bindContent sets the avatar, gives
 * the icon its bubble background and starts the icon's drawable animation; grouping changes
 * nothing.
 */
package app.chat.messages

import android.graphics.drawable.Animatable
import androidx.appcompat.content.res.AppCompatResources
import app.chat.res.BubbleRes
import app.databinding3.TypingIndicatorBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.presentation.view.chat.model.Message

class TypingIndicatorDelegate :
    BindingMessageAdapter<Message.Ingoing.TypingIndicator, TypingIndicatorBinding>(
        TypingIndicatorBinding::inflate
    ) {

    override fun isItemOfType(item: Any): Boolean = item is Message.Ingoing.TypingIndicator

    override fun Message.Ingoing.TypingIndicator.getItemId(): Any = id

    override fun bindContent(
        binding: TypingIndicatorBinding,
        item: Message.Ingoing.TypingIndicator,
        position: Int
    ) {
        item.avatar?.let { binding.avatar.setAvatar(it) }
        val iconView = binding.icon
        // The background is reloaded from BubbleRes through AppCompatResources on every bind,
        // using the root view's context.
        iconView.background = AppCompatResources.getDrawable(
            binding.root.context,
            BubbleRes.typingIndicatorBackground
        )
        (iconView.drawable as Animatable).start()
    }

    override fun bindGroupItem(
        binding: TypingIndicatorBinding,
        item: Message.Ingoing.TypingIndicator,
        lastInGroup: Boolean
    ) {
        // No group-dependent styling.
    }
}
