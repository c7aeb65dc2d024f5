package app.message

import androidx.annotation.DrawableRes
import com.fenretia.chatbot.presentation.view.chat.model.Message
import institution.model.Institution

/**
 * Appenders for the chat history: each adds one message to this list and returns the list, so
 * calls can be chained. Message ids are the wall-clock time of the call.
 */
private fun newMessageId(): Long = System.currentTimeMillis()

/** A message the user sent. */
internal fun MutableList<Message>.addTextMessage(sessionId: String, message: String) = apply {
    add(Message.Outgoing.Text(newMessageId(), sessionId, message))
}

/** A sent message shown with an icon, as after a file upload. */
internal fun MutableList<Message>.addIconMessage(sessionId: String, message: String, @DrawableRes icon: Int) = apply {
    add(Message.Outgoing.FileUploadSuccess(newMessageId(), sessionId, message, icon))
}

/** A service notice: the message becomes the only line of a status entry. */
internal fun MutableList<Message>.addNoticeMessage(sessionId: String, message: String) = apply {
    add(Message.Service.Status(newMessageId(), sessionId, listOf(message)))
}

/** The announcement that shows who answers now (virtual assistant or live agent). */
internal fun MutableList<Message>.addAvatarMessage(sessionId: String, avatar: Institution) = apply {
    val now = newMessageId()
    add(Message.Announcement.SessionStart(now, sessionId, now, avatar))
}

/** The typing indicator shown while an answer is awaited. */
internal fun MutableList<Message>.addLoadingMessage(sessionId: String) = apply {
    add(Message.Ingoing.TypingIndicator(newMessageId(), sessionId, Institution.Unspecified))
}
