/*
 * Simulates a chat message repository with fixed delays and scripted replies instead of a real
 * backend. sendSystemMessage resets the shared currentAvatar and gets a bot response, and
 * getMessages gets the live-agent script's next messages; both let their provider replace that
 * avatar. sendSystemMessage must run before getMessages, because getMessages reads the lateinit
 * avatar and throws if it is unset. Two flags make the first connection check and the first
 * session start report false.
 */
package app.mock.message

import com.fenretia.chatbot.internal.data.repository.mock.MockBotMessageProvider
import com.fenretia.chatbot.internal.model.context.SystemContext
import com.fenretia.chatbot.presentation.view.chat.model.Message
import chatbot.ChatMessageRepository
import chatbot.ComplexMessage
import institution.model.Institution
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class MockMessageRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val mockBotMessageProvider: MockBotMessageProvider,
    private val mockAgentMessageProvider: LiveAgentDemoScript
) : ChatMessageRepository {

    /**
     * Shared by isConnected and clearHistory, so whichever of them runs first gets false and the
     * other then gets true.
     */
    private var liveAgentChecked = false
    private var liveAgentInitialized: Boolean = false
    private lateinit var currentAvatar: Institution

    /**
     * Fixed id passed to the bot provider; getMessages passes its own parameter, which shadows
     * this field.
     */
    private val sessionId = "session-id"

    /**
     * Given to both providers as the live agent's avatar info.
     */
    private val agentProfile =
        Institution.Info(
            "Elena",
            "EV",
            "https://avatars.example/agent.png"
        )

    // Returns the previous state: false on the first call, true on every later one.
    private suspend fun checkIsLiveAgentAvailable() =
        liveAgentChecked.also {
            delay(1000L)
            if (!liveAgentChecked) {
                liveAgentChecked = true
            }
        }

    override suspend fun sendMessage(message: String): Boolean {
        // Accepts every message without storing or sending it.
        return true
    }

    override suspend fun endSession(): Boolean {
        delay(1000L)
        return true
    }

    // Returns the previous state: false on the first call, true on every later one.
    override suspend fun startSession(): Boolean {
        return liveAgentInitialized.also {
            delay(1000)
            if (!liveAgentInitialized) {
                liveAgentInitialized = true
            }
        }
    }

    override suspend fun isConnected(): Boolean {
        return checkIsLiveAgentAvailable()
    }

    override suspend fun getMessages(sessionId: String, lastMessageId: String?): List<Message> {
        return withContext(dispatcher) {
            delay(1500)
            // The callback stores whatever avatar the script switches to and returns it, so later
            // calls continue from that avatar.
            mockAgentMessageProvider.nextMessages(
                sessionId = sessionId,
                currentAvatar = currentAvatar,
                liveAgentAvatar = agentProfile,
                onAvatarChanged = {
                    currentAvatar = it
                    currentAvatar
                }
            )
        }
    }

    override suspend fun clearHistory(): Boolean {
        return checkIsLiveAgentAvailable()
    }

    override suspend fun shouldShowTypingIndicator(): Boolean {
        delay(500)
        return true
    }

    override suspend fun sendSystemMessage(
        systemContext: SystemContext,
        message: ComplexMessage
    ): List<Message> {
        return withContext(dispatcher) {
            delay(1000)
            // Each system message starts from the unspecified avatar, discarding any avatar set by
            // an earlier getMessages.
            currentAvatar = Institution.Unspecified
            mockBotMessageProvider.provideResponse(
                sessionId,
                message.text,
                currentAvatar,
                agentProfile,
                onAvatarChanged = {
                    currentAvatar = it
                    currentAvatar
                }
            )
        }
    }
}
