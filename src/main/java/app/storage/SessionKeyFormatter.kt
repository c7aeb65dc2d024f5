/*
 * Contract for turning a session id and assistant type into a storage key string.
 */
package app.storage

import com.fenretia.chatbot.internal.model.AssistantType

internal interface SessionKeyFormatter {
    fun formatSessionKey(sessionId: String, assistant: AssistantType): String
}
