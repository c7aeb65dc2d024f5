/*
 * Declares suspending calls to request and cancel a live agent.
 */
package chatbot

interface LiveAgentRepository {
    suspend fun requestLiveAgent()
    suspend fun cancelLiveAgent()
}
