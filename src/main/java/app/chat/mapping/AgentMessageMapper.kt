/*
 * Turns each live-agent event into a one-element list of chat messages, each stamped with the
 * current wall-clock time and the session id. Typing events become ingoing typing indicators, and
 * agent text becomes ingoing text that keeps the event's message id. Establishment becomes a
 * session-start announcement. Chat ended, request failure and queue updates become service
 * messages. The object holds no state, and each call reads the clock itself.
 */
package app.chat.mapping

import com.fenretia.chatbot.internal.model.agent.AgentMessageAgentNotTyping
import com.fenretia.chatbot.internal.model.agent.AgentMessageAgentTyping
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatEnded
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatEstablished
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatMessage
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatRequestFail
import com.fenretia.chatbot.internal.model.agent.AgentMessageQueueUpdate
import com.fenretia.chatbot.presentation.view.chat.model.Message
import institution.model.Institution
import java.lang.System.currentTimeMillis

/**
 * Maps polled live-agent events to chat messages, one list per event (the same shape as the bot
 * mappers). The institution is the agent's avatar, resolved by the caller.
 */
internal object AgentMessageMapper {

    /**
     * Agent-side messages carry the institution so the bubble shows the agent's avatar.
     */
    fun agentTypingMessages(
        message: AgentMessageAgentTyping,
        sessionId: String,
        institution: Institution,
    ): List<Message> = listOf(
        Message.Ingoing.TypingIndicator(currentTimeMillis(), sessionId, institution, typing = true)
    )

    // A not-typing indicator tells the session to drop the typing indicators it shows.
    fun agentNotTypingMessages(
        message: AgentMessageAgentNotTyping,
        sessionId: String,
        institution: Institution,
    ): List<Message> = listOf(
        Message.Ingoing.TypingIndicator(currentTimeMillis(), sessionId, institution, typing = false)
    )

    /**
     * Ending is a service status, so no institution is attached.
     */
    fun chatEndedMessages(
        message: AgentMessageChatEnded,
        sessionId: String,
    ): List<Message> = listOf(
        Message.Service.StatusChatEnded(currentTimeMillis(), sessionId)
    )

    fun chatEstablishedMessages(
        message: AgentMessageChatEstablished,
        sessionId: String,
        institution: Institution,
    ): List<Message> {
        // One clock read serves as both the message time and the session start, so the two are
        // always equal.
        val now = currentTimeMillis()
        return listOf(
            Message.Announcement.SessionStart(now, sessionId, now, institution, message.messageId)
        )
    }

    /**
     * The event's message id travels with the text, tying this message to the agent event it came
     * from.
     */
    fun chatMessages(
        message: AgentMessageChatMessage,
        sessionId: String,
        institution: Institution,
    ): List<Message> = listOf(
        Message.Ingoing.Text(currentTimeMillis(), sessionId, institution, message.text, message.messageId)
    )

    /**
     * The failure reason is passed through unchanged as the error's content.
     */
    fun chatRequestFailMessages(
        message: AgentMessageChatRequestFail,
        sessionId: String,
    ): List<Message> = listOf(
        Message.Service.Error(currentTimeMillis(), sessionId, message.reason)
    )

    /**
     * The queue position is passed through as received, with no change or bounds check.
     */
    fun queueUpdateMessages(
        message: AgentMessageQueueUpdate,
        sessionId: String,
    ): List<Message> = listOf(
        Message.Service.StatusQueue(currentTimeMillis(), sessionId, message.position)
    )
}
