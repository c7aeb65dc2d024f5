/*
 * Closed set of chat error kinds; only Technical carries a code besides its message.
 */
package app.network

sealed class ChatError {

    data class General(val message: String) : ChatError()
    data class Technical(val code: String, val message: String) : ChatError()
    data class Unauthorized(val message: String) : ChatError()
    data class Server(val message: String) : ChatError()
}
