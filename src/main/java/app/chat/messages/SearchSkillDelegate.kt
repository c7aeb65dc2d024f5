/*
 * Shows an ingoing search-skill message as a card with a caption, a title and an underlined link
 * line that opens skill.linkUrl. bindContent fills in the text and attaches the click handler.
 * openLink first offers the URL to the SDK-wide onLinkClickListener, and starts an ACTION_VIEW
 * activity from the row's context only when that listener is absent or does not return true.
 * bindGroupItem hides the avatar and picks the bubble shape by the message's position within a
 * group.
 */
package app.chat.messages

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.View
import androidx.core.view.isInvisible
import app.chat.message.getBubbleRes as messageBubble
import app.chat.res.BubbleRes
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.chatbot.databinding.ChatbotItemMessageSearchSkillBinding
import com.fenretia.chatbot.presentation.view.chat.model.Message

internal class SearchSkillDelegate :
    BindingMessageAdapter<Message.Ingoing.SearchSkill, ChatbotItemMessageSearchSkillBinding>(ChatbotItemMessageSearchSkillBinding::inflate) {

    private fun openLink(skill: Message.Ingoing.SearchSkill, binding: ChatbotItemMessageSearchSkillBinding, view: View) {
        val handledByConsumer = ChatbotSdk.getInstance().onLinkClickListener?.onLinkClick(skill.linkUrl)
        // Only an explicit true from the listener stops the app from opening the link. If the
        // listener returns true, nothing opens; if it returns false or null, or no listener is
        // set, the intent is started.
        val shouldHandleByApp = ChatbotSdk.getInstance().onLinkClickListener == null || handledByConsumer == null || handledByConsumer == false
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(skill.linkUrl) }
        if (shouldHandleByApp) {
            binding.root.context.startActivity(intent)
        }
    }

    override fun isItemOfType(item: Any): Boolean = item is Message.Ingoing.SearchSkill

    override fun Message.Ingoing.SearchSkill.getItemId(): Any = id

    override fun bindContent(binding: ChatbotItemMessageSearchSkillBinding, item: Message.Ingoing.SearchSkill, position: Int) {
        item.avatar?.let {
            binding.avatar.setAvatar(it)
        }
        binding.caption.text = item.title
        binding.title.text = item.body

        binding.subtitle.apply {
            text = item.linkText
            // Or-ing keeps any flags already on the paint and adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setCompoundDrawablesWithIntrinsicBounds(BubbleRes.linkIcon, 0, 0, 0)
            compoundDrawablePadding = 10
        }.setOnClickListener { openLink(item, binding, it) }
    }

    override fun bindGroupItem(binding: ChatbotItemMessageSearchSkillBinding, item: Message.Ingoing.SearchSkill, lastInGroup: Boolean) {
        binding.avatar.isInvisible = !lastInGroup
        binding.content.setBackgroundResource(item.messageBubble(lastInGroup))
        binding.messageContainer.setGroupBackground(lastInGroup)
    }
}
