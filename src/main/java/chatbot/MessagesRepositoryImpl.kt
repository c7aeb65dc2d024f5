/*
 * Turns user input into calls on a chatbot backend and turns the replies into presentation
 * `Message` lists. One `ChatbotService` (`apiService`) sends bot and live-agent messages and opens
 * and ends sessions. The other (`apiPollService`) checks agent availability and polls agent
 * events. Each bot output item or agent event is mapped to a list of messages, and the lists are
 * concatenated in arrival order. A per-instance map keyed by agent id stores an `Institution.Info`
 * built from the agent's name and url. Session-data and request-success events write a url into
 * it, while typing, chat and established events read or rebuild an entry.
 */
package chatbot

import app.chat.mapping.AgentMessageMapper
import app.chat.mapping.connectToAgentMessages
import app.chat.mapping.imageMessages
import app.chat.mapping.optionsMessages
import app.chat.mapping.pauseMessages
import app.chat.mapping.searchMessages
import app.chat.mapping.textMessages
import chatbot.api.ChatbotService
import com.fenretia.chatbot.internal.data.api.request.agent.EndSessionRequest
import com.fenretia.chatbot.internal.data.api.request.agent.GetMessageAgentRequest
import com.fenretia.chatbot.internal.data.api.request.agent.LiveAgentRequest
import com.fenretia.chatbot.internal.data.api.request.agent.SendMessageAgentRequest
import com.fenretia.chatbot.internal.data.api.request.bot.InitLiveAgentSessionBotRequest
import com.fenretia.chatbot.internal.data.api.request.bot.SendMessageBotRequest
import com.fenretia.chatbot.internal.model.agent.AgentMessageAgentNotTyping
import com.fenretia.chatbot.internal.model.agent.AgentMessageAgentTyping
import com.fenretia.chatbot.internal.model.agent.AgentMessageChasitorSessionData
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatEnded
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatEstablished
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatMessage
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatRequestFail
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatRequestSuccess
import com.fenretia.chatbot.internal.model.agent.AgentMessageQueueUpdate
import com.fenretia.chatbot.model.bot.BotMessageConnectToAgent
import com.fenretia.chatbot.model.bot.BotMessageImage
import com.fenretia.chatbot.model.bot.BotMessageOptions
import com.fenretia.chatbot.model.bot.BotMessagePause
import com.fenretia.chatbot.model.bot.BotMessageSearch
import com.fenretia.chatbot.model.bot.BotMessageText
import com.fenretia.chatbot.internal.model.context.RequestContext
import com.fenretia.chatbot.internal.model.context.SystemContext
import com.fenretia.chatbot.presentation.view.chat.model.Message
import institution.model.Institution
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MessagesRepositoryImpl internal constructor(
    private val apiService: ChatbotService,
    private val apiPollService: ChatbotService,
    private val dispatcher: CoroutineDispatcher
) : ChatMessageRepository {
    /**
     * Holds the last `Info` built for each agent id and lives as long as the repository; nothing
     * in this class removes entries.
     */
    private var agentSessions = HashMap<String, Institution.Info>()

    /**
     * Reports only the response's `isSuccessful` flag; the response body is not read.
     */
    override suspend fun sendMessage(message: String): Boolean = withContext(dispatcher) {
        apiService.sendLiveAgentMessage(
            SendMessageAgentRequest(
                message = message
            )
        ).isSuccessful
    }

    override suspend fun endSession(): Boolean = withContext(dispatcher) {
        apiService.endSession(EndSessionRequest()).isSuccessful
    }

    override suspend fun startSession(): Boolean = withContext(dispatcher) {
        apiService.initLiveAgentSession(InitLiveAgentSessionBotRequest()).isSuccessful
    }

    /**
     * Unlike the other service calls, this runs on the caller's context, not the injected
     * dispatcher. A null `isAvailable` counts as false.
     */
    override suspend fun isConnected(): Boolean {
        return apiPollService.getLiveAgentAvailability(
            LiveAgentRequest()
        ).isAvailable == true
    }

    /**
     * `lastMessageId` is sent to the poll endpoint, and `sessionId` is only passed on to the
     * mappers. A null response or null message list yields an empty list. Events that map to null
     * are dropped, and the remaining per-event lists are flattened in polling order.
     */
    override suspend fun getMessages(sessionId: String, lastMessageId: String?): List<Message> = withContext(dispatcher) {
        apiPollService.getAgentMessages(
            GetMessageAgentRequest(
                lastMessageId = lastMessageId
            )
        )?.messages?.mapNotNull { message ->
            when (message) {
                is AgentMessageAgentNotTyping -> mapAgentNotTyping(
                    message = message,
                    sessionId = sessionId
                )

                is AgentMessageAgentTyping -> AgentMessageMapper.agentTypingMessages(
                    message = message,
                    sessionId = sessionId,
                    institution = getOrCreateSession(message.agentId, message.name)
                )

                is AgentMessageChasitorSessionData -> {
                    // There is no message to put in the stack, just doing internal store for later use
                    replaceSession(message.agentId, message.name, message.url)
                    null
                }

                is AgentMessageChatEnded -> AgentMessageMapper.chatEndedMessages(
                    message = message,
                    sessionId = sessionId,
                )

                is AgentMessageChatEstablished -> AgentMessageMapper.chatEstablishedMessages(
                    message = message,
                    sessionId = sessionId,
                    institution = updateSession(message.agentId, message.name)
                )

                is AgentMessageChatMessage -> mapAgentChatMessage(
                    message = message,
                    sessionId = sessionId
                )

                is AgentMessageChatRequestFail -> AgentMessageMapper.chatRequestFailMessages(
                    message = message,
                    sessionId = sessionId,
                )

                is AgentMessageChatRequestSuccess -> {
                    // Only the session data is used here; it is stored for later messages
                    storeChatRequestSuccess(message)
                }

                is AgentMessageQueueUpdate -> AgentMessageMapper.queueUpdateMessages(
                    message = message,
                    sessionId = sessionId,
                )

                else -> null
            }
        }?.flatten() ?: listOf()
    }

    /**
     * Its result comes from an availability check on `apiService`: true only when `isAvailable` is
     * exactly true. The stored agent entries are left untouched.
     */
    override suspend fun clearHistory(): Boolean {
        return apiService.getLiveAgentAvailability(
            LiveAgentRequest()
        ).isAvailable == true
    }

    override suspend fun shouldShowTypingIndicator(): Boolean {
        // Suspends for 500 ms on the caller's context, then always answers true.
        delay(500)
        return true
    }

    override suspend fun sendSystemMessage(
        systemContext: SystemContext,
        complexMessage: ComplexMessage
    ): List<Message> = withContext(dispatcher) {
        // The request carries the system context together with the text and payload of the complex
        // message. Each generic output item is mapped by its type, tagged with the response's
        // `userId` as session id, and unknown types are skipped before flattening.
        apiService.sendBotMessage(
            SendMessageBotRequest(
                context = RequestContext.with(systemContext),
                message = complexMessage.text,
                payload = complexMessage.payload
            )
        ).data.let { data ->
            data.output.generic.mapNotNull { message ->
                when (message) {
                    is BotMessageConnectToAgent -> message.connectToAgentMessages(
                        sessionId = data.userId
                    )

                    is BotMessageImage -> message.imageMessages(
                        sessionId = data.userId
                    )

                    is BotMessageOptions -> message.optionsMessages(
                        sessionId = data.userId
                    )

                    is BotMessagePause -> message.pauseMessages(
                        sessionId = data.userId
                    )

                    is BotMessageSearch -> message.searchMessages(
                        sessionId = data.userId
                    )

                    is BotMessageText -> message.textMessages(
                        sessionId = data.userId
                    )

                    else -> null
                }
            }
        }.flatten()
    }

    /**
     * Uses `getOrCreateSession`, so an agent seen here first gets an entry with a null url.
     */
    private fun mapAgentNotTyping(
        message: AgentMessageAgentNotTyping,
        sessionId: String,
    ) = AgentMessageMapper.agentNotTypingMessages(
        message = message,
        sessionId = sessionId,
        institution = getOrCreateSession(message.agentId, message.name)
    )

    /**
     * Same lookup as the not-typing case, so a chat message never overwrites an existing url.
     */
    private fun mapAgentChatMessage(
        message: AgentMessageChatMessage,
        sessionId: String,
    ) = AgentMessageMapper.chatMessages(
        message = message,
        sessionId = sessionId,
        institution = getOrCreateSession(message.agentId, message.name)
    )

    /**
     * Returning an empty list instead of null keeps the element through `mapNotNull`, but
     * flattening adds nothing, so the visible result matches the null branch used for session
     * data.
     */
    private fun storeChatRequestSuccess(message: AgentMessageChatRequestSuccess): List<Message> {
        replaceSession(message.agentId, message.name, message.url)
        return listOf()
    }

    private fun getOrCreateSession(agentId: String, name: String): Institution {
        // Builds an entry only on a miss. An existing entry stays as it is even if the name now
        // differs: a stored entry with name "A" is returned unchanged for a later event naming
        // "B".
        return agentSessions.getOrPut(agentId) { Institution.Info.InfoBuilder().setNames(name).setUrl(null).build() }
    }

    private fun replaceSession(agentId: String, name: String, url: String): Institution {
        // Unconditionally replaces any previous entry; `apply` stores the new object and then
        // returns it.
        return Institution.Info.InfoBuilder().setNames(name).setUrl(url).build().apply { agentSessions[agentId] = this }
    }

    // Keeps the stored url only while the agent's name stays the same
    private fun updateSession(agentId: String, name: String): Institution {
        // An agent id with no stored entry gives a null `oldName`, which never equals `name`, so
        // the url starts out null.
        val oldName = agentSessions[agentId]?.name
        val oldUrl = agentSessions[agentId]?.url
        // Example: with stored name "A" and url "u", an established event naming "A" keeps "u",
        // while one naming "B" stores a null url.
        return Institution.Info.InfoBuilder().setNames(name)
            .setUrl(if (oldName != name) null else oldUrl)
            .build()
            .apply { agentSessions[agentId] = this }
    }
}
