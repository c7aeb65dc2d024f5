/*
 * Satisfies LiveAgentRepository with request and cancel calls that return at once, doing nothing.
 */
package app.mock.message

import chatbot.LiveAgentRepository

class NoOpChatLifecycleListener : LiveAgentRepository {
    override suspend fun requestLiveAgent() = Unit
    override suspend fun cancelLiveAgent() = Unit
}
