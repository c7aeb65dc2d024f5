/*
 * These are the failure categories that HttpErrorTranslator assigns to a DataException.
 */
package app.failure

internal enum class NetworkErrorType {
    UNKNOWN,
    NO_CONNECTION,
    TIMEOUT_ERROR,
    EMPTY_RESPONSE,
    SSL_HANDSHAKE_ERROR,
    BAD_REQUEST,
    UNAUTHORIZED,
    SERVER_ERROR
}
