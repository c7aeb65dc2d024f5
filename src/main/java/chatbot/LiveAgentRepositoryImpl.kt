/*
 * Maps live-agent calls onto the chatbot service's typing notifications, sending a new
 * default-constructed LiveAgentRequest each time. A request sends not-typing and a cancel sends
 * typing.
 */
package chatbot

import chatbot.api.ChatbotService
import com.fenretia.chatbot.internal.data.api.request.agent.LiveAgentRequest

class LiveAgentRepositoryImpl internal constructor(
    private val apiService: ChatbotService
) : LiveAgentRepository {

    override suspend fun requestLiveAgent() {
        apiService.sendCustomerNotTyping(LiveAgentRequest())
    }

    override suspend fun cancelLiveAgent() {
        apiService.sendCustomerTyping(LiveAgentRequest())
    }
}
