/*
 * Builds a storage key from the assistant's enum position and the session id; for example, ordinal
 * 1 and id abc give 1_SESSION_START_abc.
 */
package app.storage

import com.fenretia.chatbot.internal.model.AssistantType

internal class DefaultSessionKeyFormatter : SessionKeyFormatter {
    override fun formatSessionKey(sessionId: String, assistant: AssistantType): String {
        return "${assistant.ordinal}_SESSION_START_$sessionId"
    }
}
