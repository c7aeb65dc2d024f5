/*
 * Closed set of chat support modes: bot, live agent, and a failed live agent request. Each is a
 * singleton whose toString gives a short label without the State suffix.
 */
package app.support.chat

sealed class ChatSupportState {
    data object BotState : ChatSupportState() {
        override fun toString(): String = "Bot"
    }

    data object LiveAgentState : ChatSupportState() {
        override fun toString(): String = "LiveAgent"
    }

    data object LiveAgentRequestErrorState : ChatSupportState() {
        override fun toString(): String = "LiveAgentRequestError"
    }
}
