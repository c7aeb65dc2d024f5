/*
 * Plays a fixed, scripted live-agent conversation, one stage per call to nextMessages. The stages
 * are three queue updates counting down positions 3, 2, 1, then chat established, then four rounds
 * of a typing indicator followed by a reply, then chat ended. After that, every call returns an
 * empty list. The only state is the step counter, so one instance must be kept across calls, and a
 * new instance starts the script over. Every stage is turned into Message lists by
 * AgentMessageMapper, using the caller's sessionId and the live agent's name.
 */
package app.mock.message

import app.chat.mapping.AgentMessageMapper
import com.fenretia.chatbot.internal.model.agent.AgentMessageAgentNotTyping
import com.fenretia.chatbot.internal.model.agent.AgentMessageAgentTyping
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatEnded
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatEstablished
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatMessage
import com.fenretia.chatbot.internal.model.agent.AgentMessageQueueUpdate
import com.fenretia.chatbot.presentation.view.chat.model.Message
import institution.model.Institution

class LiveAgentDemoScript {

    /**
     * Index of the next stage. It only grows, because nextMessages post-increments it on every
     * call and nothing resets it.
     */
    private var step = 0
    /**
     * Literal passed as agentId in every scripted message, so all of them carry the same agent id.
     */
    private val agentIdKey = "agentId"

    /**
     * Builds one reply stage: the not-typing entries go into the list first, then the chat-message
     * entries carrying the text, both attributed to currentAvatar.
     */
    private fun buildChatMessages(
        liveAgentAvatar: Institution.Info,
        currentAvatar: Institution,
        sessionId: String,
        text: String
    ): ArrayList<Message> {
        val list: ArrayList<Message> = arrayListOf()
        list.addAll(
            AgentMessageMapper.agentNotTypingMessages(
                message = AgentMessageAgentNotTyping(
                    agentId = agentIdKey,
                    name = liveAgentAvatar.name
                ),
                sessionId = sessionId,
                institution = currentAvatar
            )
        )
        list.addAll(
            AgentMessageMapper.chatMessages(
                message = AgentMessageChatMessage(
                    agentId = agentIdKey,
                    name = liveAgentAvatar.name,
                    text = text
                ),
                sessionId = sessionId,
                institution = currentAvatar
            )
        )
        return list
    }

    /**
     * Builds the stage that shows the agent typing; each one is followed on the next call by a
     * buildChatMessages stage.
     */
    private fun buildTypingIndicator(
        liveAgentAvatar: Institution.Info,
        currentAvatar: Institution,
        sessionId: String
    ) = AgentMessageMapper.agentTypingMessages(
        message = AgentMessageAgentTyping(
            agentId = agentIdKey,
            name = liveAgentAvatar.name
        ),
        sessionId = sessionId,
        institution = currentAvatar
    )

    // Each call advances the scripted demo conversation by one step.
    fun nextMessages(
        sessionId: String,
        currentAvatar: Institution,
        liveAgentAvatar: Institution.Info,
        onAvatarChanged: (Institution) -> Institution
    ): List<Message> = when (step++) {
        // step++ yields the value before the increment, so the first call matches 0 and leaves
        // step at 1. Queue stages pass only the sessionId, no institution.
        0 -> AgentMessageMapper.queueUpdateMessages(
            AgentMessageQueueUpdate(
                agentId = agentIdKey,
                name = liveAgentAvatar.name,
                position = 3
            ),
            sessionId
        )
        1 -> AgentMessageMapper.queueUpdateMessages(
            AgentMessageQueueUpdate(
                agentId = agentIdKey,
                name = liveAgentAvatar.name,
                position = 2
            ),
            sessionId
        )
        2 -> AgentMessageMapper.queueUpdateMessages(
            AgentMessageQueueUpdate(
                agentId = agentIdKey,
                name = liveAgentAvatar.name,
                position = 1
            ),
            sessionId
        )
        // The only stage that calls onAvatarChanged, and the returned Institution is used just for
        // this message. Later stages use whatever currentAvatar the caller passes, so the caller
        // must pass the updated avatar itself.
        3 -> AgentMessageMapper.chatEstablishedMessages(
            message = AgentMessageChatEstablished(
                agentId = agentIdKey,
                name = liveAgentAvatar.name
            ),
            sessionId = sessionId,
            institution = onAvatarChanged(liveAgentAvatar)
        )
        // Even steps 4 to 10 show typing, and odd steps 5 to 11 deliver the replies.
        4 -> buildTypingIndicator(liveAgentAvatar, currentAvatar, sessionId)
        5 -> buildChatMessages(
            liveAgentAvatar,
            currentAvatar,
            sessionId,
            text = "Hello! This is a demonstration of how polling messaging with live agent works"
        )
        6 -> buildTypingIndicator(liveAgentAvatar, currentAvatar, sessionId)
        7 -> buildChatMessages(
            liveAgentAvatar,
            currentAvatar,
            sessionId,
            text = "This process is asynchronous"
        )
        8 -> buildTypingIndicator(liveAgentAvatar, currentAvatar, sessionId)
        9 -> buildChatMessages(
            liveAgentAvatar,
            currentAvatar,
            sessionId,
            text = "Every 1.5 second you receiving a new message"
        )
        10 -> buildTypingIndicator(liveAgentAvatar, currentAvatar, sessionId)
        11 -> buildChatMessages(
            liveAgentAvatar,
            currentAvatar,
            sessionId,
            text = "And now this chat will ends, bye!"
        )
        // Final stage. Because step keeps counting, call 14 and every later call fall to the else
        // branch.
        12 -> AgentMessageMapper.chatEndedMessages(
            AgentMessageChatEnded(
                agentId = agentIdKey,
                name = liveAgentAvatar.name
            ),
            sessionId
        )
        else -> emptyList()
    }
}
