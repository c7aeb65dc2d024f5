/*
 * Builder extensions that add chat Message entries to a mutable list, each stamped with the
 * current time and a session id. Each one returns the same list through apply, so calls chain, as
 * in list.addTextMessage(id, a).addTypingIndicator(id, bot). addSessionStart is the only one that
 * inserts at the front; the rest append.
 */
package view.extensions

import androidx.annotation.DrawableRes
import com.fenretia.chatbot.presentation.view.chat.model.Message
import institution.model.Institution

/**
 * Appends an outgoing upload-success entry that carries a drawable resource id for its icon.
 */
internal fun MutableList<Message>.addFileUploadSuccess(
    sessionId: String,
    message: String,
    @DrawableRes icon: Int
) = apply {
    this.add(
        Message.Outgoing.FileUploadSuccess (
            timestamp = System.currentTimeMillis(),
            sessionId = sessionId,
            message = message,
            iconResId = icon
        )
    )
}

internal fun MutableList<Message>.addTextMessage(sessionId: String, message: String) = apply {
    this.add(
        Message.Outgoing.Text(
            timestamp = System.currentTimeMillis(),
            sessionId = sessionId,
            message = message,
        )
    )
}

/**
 * The status text becomes the only element of the chips list.
 */
internal fun MutableList<Message>.addStatusMessage(sessionId: String, message: String) = apply {
    this.add(
        Message.Service.Status(
            timestamp = System.currentTimeMillis(),
            sessionId = sessionId,
            chips = listOf(message)
        )
    )
}

internal fun MutableList<Message>.addTypingIndicator(sessionId: String, avatar: Institution) = apply {
    this.add(
        Message.Ingoing.TypingIndicator(
            timestamp = System.currentTimeMillis(),
            sessionId = sessionId,
            avatar = avatar
        )
    )
}

/**
 * Inserting at index 0 puts the session-start announcement before every existing message.
 * currentTimeMillis is read twice, so timestamp and scheduledAt can differ by a millisecond. The
 * avatar is always Institution.Unspecified.
 */
internal fun MutableList<Message>.addSessionStart(sessionId: String) = apply {
    this.add(
        index = 0,
        element = Message.Announcement.SessionStart(
            timestamp = System.currentTimeMillis(),
            sessionId = sessionId,
            scheduledAt = System.currentTimeMillis(),
            avatar = Institution.Unspecified
        )
    )
}
