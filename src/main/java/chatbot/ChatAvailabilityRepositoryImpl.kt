/*
 * Reports whether the virtual assistant is available for a language by asking the chatbot service,
 * and treats a null availability flag as unavailable.
 */
package chatbot

import chatbot.api.ChatbotService

class ChatAvailabilityRepositoryImpl internal constructor(private val apiService: ChatbotService) : VirtualAssistantAvailability {

    override suspend fun isVirtualAssistantAvailable(language: String): Boolean {
        return apiService.getBotAvailability(language).isAvailable ?: false
    }
}
