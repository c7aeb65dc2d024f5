/*
 * Holds the chat's message list in memory and answers queries about it, usually from the most
 * recent message of a given subtype. It also edits the list: replacing, removing and marking items
 * answered by id. The add helpers stamp new messages with a lazily fixed session id. The avatar is
 * cached separately and is refreshed only when updateAvatar is called.
 */
package app.storage

import app.message.addAvatarMessage
import app.message.addIconMessage
import app.message.addLoadingMessage
import app.message.addNoticeMessage
import app.message.addTextMessage
import com.fenretia.chatbot.presentation.view.chat.model.Message
import institution.model.Institution

internal class MessageHistory {

    val messages: MutableList<Message> = mutableListOf()
    /**
     * Used by addAvatarMessage; it stays Unspecified until updateAvatar finds a SessionStart.
     */
    private var avatar: Institution = Institution.Unspecified

    /**
     * Prefers the latest ingoing text's id, then falls back to the latest session start's id, and
     * gives null if neither exists.
     */
    fun messageId() = messages.filterIsInstance<Message.Ingoing.Text>().lastOrNull()?.messageId
        ?: messages.filterIsInstance<Message.Announcement.SessionStart>().lastOrNull()?.messageId

    fun replaceMessage(atIndex: Int, with: Message) {
        messages[atIndex] = with
    }

    fun statusQueue() = messages.filterIsInstance<Message.Service.StatusQueue>().lastOrNull()

    fun updateAvatar(){
        messages.filterIsInstance<Message.Announcement.SessionStart>().lastOrNull()?.let { avatar = it.avatar }
    }

    /**
     * Takes the earliest SessionStart, unlike the other lookups, and throws NoSuchElementException
     * when there is none.
     */
    fun sessionStart(): Message.Announcement.SessionStart =
        messages.filterIsInstance<Message.Announcement.SessionStart>().first()

    /**
     * Removes only the most recent Service message of any subtype; an empty list or no match does
     * nothing.
     */
    fun removeServiceMessage() {
        messages.filterIsInstance<Message.Service>().lastOrNull()?.let {
            messages.remove(
                it
            )
        }
    }

    fun removeStatusQueue() {
        messages.filterIsInstance<Message.Service.StatusQueue>().lastOrNull()
            ?.let { messages.remove(it) }
    }

    fun removeTypingIndicators() {
        // Unlike the other removals, this drops every typing indicator, not just the last one.
        messages.removeAll { it is Message.Ingoing.TypingIndicator }
    }

    fun removeFileAttachment() {
        messages.filterIsInstance<Message.Ingoing.FileAttachment>().lastOrNull()
            ?.let { messages.remove(it) }
    }

    /**
     * Only Options messages with this id change; other types sharing the id are left alone, and an
     * unknown id does nothing.
     */
    fun setOptionAnswer(itemId: Long, label: String) {
        messages.filter { it.id == itemId }.filterIsInstance<Message.Ingoing.Options>()
            .apply {
                this.forEach {
                    it.answer = label
                }
            }
    }

    fun markRatingAnswered(itemId: Long) {
        messages.filter { it.id == itemId }.filterIsInstance<Message.Ingoing.Rating>()
            .apply {
                this.forEach {
                    it.answered = true
                }
            }
    }

    fun markScoreAnswered(itemId: Long) {
        messages.filter { it.id == itemId }.filterIsInstance<Message.Ingoing.Score>()
            .apply {
                this.forEach {
                    it.answered = true
                }
            }
    }

    fun markRequestAgentAnswered(itemId: Long) {
        messages.filter { it.id == itemId }.filterIsInstance<Message.Ingoing.RequestAgent>()
            .apply {
                this.forEach {
                    it.answered = true
                }
            }
    }

    /**
     * Needs at least one outgoing text and no answered rating or score. For example, one sent text
     * plus an unanswered rating gives true, while an answered score gives false.
     */
    fun canSubmitRating(): Boolean {
        val outgoingMessage = messages.filterIsInstance<Message.Outgoing.Text>().isNotEmpty()
        return if (outgoingMessage) {
            val ratings = messages.filterIsInstance<Message.Ingoing.Rating>()
            val scores = messages.filterIsInstance<Message.Ingoing.Score>()
            ratings.none { it.answered }.and(scores.none { it.answered })
        } else false
    }

    /**
     * Fixed on first access from the first ingoing message. If none exists yet, the placeholder is
     * kept for good, and clearMessages does not reset it.
     */
    val sessionId: String by lazy {
        messages.find { it.isIngoingMessage }?.sessionId ?: "to be defined"
    }

    fun addMessage(message: Message) {
        messages.add(message)
    }

    fun addMessageWithIcon(message: String, icon: Int) {
        messages.addIconMessage(sessionId, message, icon)
    }

    fun addTextMessage(message: String) {
        messages.addTextMessage(sessionId, message)
    }

    fun addNoticeMessage(message: String) {
        messages.addNoticeMessage(sessionId, message)
    }

    fun hasFileAttachments() = messages.filterIsInstance<Message.Ingoing.FileAttachment>().isNotEmpty()

    fun addAvatarMessage() {
        messages.addAvatarMessage(sessionId, avatar)
    }

    fun isDefaultAvatar() = avatar == Institution.Unspecified

    fun addLoadingMessage() {
        messages.addLoadingMessage(sessionId)
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    fun isTypingIndicatorLast() = messages.last() is Message.Ingoing.TypingIndicator

    fun clearMessages() {
        messages.clear()
    }
}
