/*
 * Defines suspending chat operations: starting and ending a session, sending user and system
 * messages, and fetching a session's messages, optionally after a last message ID. It also covers
 * clearing history and checking connection and typing-indicator state.
 */
package chatbot

import com.fenretia.chatbot.internal.model.context.SystemContext
import com.fenretia.chatbot.presentation.view.chat.model.Message

interface ChatMessageRepository {
    suspend fun sendMessage(message: String): Boolean
    suspend fun startSession(): Boolean
    suspend fun endSession(): Boolean
    suspend fun isConnected(): Boolean
    suspend fun getMessages(sessionId: String, lastMessageId: String?): List<Message>
    suspend fun clearHistory(): Boolean
    suspend fun shouldShowTypingIndicator(): Boolean
    suspend fun sendSystemMessage(systemContext: SystemContext, message: ComplexMessage): List<Message>
}
