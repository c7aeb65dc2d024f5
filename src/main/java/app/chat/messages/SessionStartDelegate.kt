/*
 * Renders the announcement that starts a session: a relative timestamp, the institution's avatar,
 * and a caption and subtitle chosen by the avatar type. Unspecified institutions get the default
 * title, with the default name placed into the subtitle. Info institutions get the named-session
 * strings with their own name. Binding also notifies the SessionStartListener whenever
 * hasNoNextItem() holds for this row, so the callback comes from binding rather than a tap and
 * fires again on each rebind that meets that condition.
 */
package app.chat.messages

import android.text.format.DateUtils
import app.chat.res.ChatbotStrings
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.databinding.ChatbotItemMessageSessionStartBinding
import com.fenretia.chatbot.presentation.view.chat.model.Message
import institution.model.Institution
import java.util.Date

internal class SessionStartDelegate(private val listener: SessionStartDelegate.SessionStartListener) :
    BindingMessageAdapter<Message.Announcement.SessionStart, ChatbotItemMessageSessionStartBinding>(ChatbotItemMessageSessionStartBinding::inflate) {

    private fun bindNamedSession(binding: ChatbotItemMessageSessionStartBinding, name: String) {
        binding.captionText.text = binding.root.resources.getString(ChatbotStrings.namedSessionTitle)
        binding.subtitleText.text = binding.root.resources.getString(ChatbotStrings.namedSessionSubtitle, name)
    }

    private fun bindDefaultTitle(binding: ChatbotItemMessageSessionStartBinding) {
        binding.captionText.text = binding.root.resources.getString(ChatbotStrings.defaultSessionTitle)
        binding.subtitleText.text = binding.root.resources.getString(
            ChatbotStrings.defaultSessionSubtitle,
            binding.root.resources.getString(ChatbotStrings.defaultName)
        )
    }

    override fun isItemOfType(item: Any): Boolean = item is Message.Announcement.SessionStart

    override fun Message.Announcement.SessionStart.getItemId(): Any = id

    override fun bindContent(binding: ChatbotItemMessageSessionStartBinding, item: Message.Announcement.SessionStart, position: Int) {
        // createdAt is read as epoch milliseconds. Times within a week read as relative at day
        // resolution, such as yesterday with a time, while older ones fall back to a full date.
        binding.titleText.text = DateUtils.getRelativeDateTimeString(
            binding.root.context, Date(item.createdAt).time,
            DateUtils.DAY_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0
        )

        binding.avatar.setAvatar(item.avatar)

        when (val avatar = item.avatar) {
            is Institution.Unspecified -> bindDefaultTitle(binding)
            is Institution.Info -> bindNamedSession(binding, avatar.name)
        }

        if (hasNoNextItem()) listener.onSessionStartClicked(item)
    }

    override fun bindGroupItem(binding: ChatbotItemMessageSessionStartBinding, item: Message.Announcement.SessionStart, lastInGroup: Boolean) {
        // there is no grouping here
    }

    /**
     * A single-method interface, so callers can pass a lambda.
     */
    fun interface SessionStartListener {

        fun onSessionStartClicked(message: Message.Announcement.SessionStart)
    }
}
