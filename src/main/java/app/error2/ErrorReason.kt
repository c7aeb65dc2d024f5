/*
 * Failure categories ErrorTranslator assigns to caught network, HTTP and parsing errors.
 */
package app.error2

enum class ErrorReason {
    UNKNOWN,
    MOSHI_JSON_PARSE_ERROR,
    NO_CONNECTION,
    TIMEOUT_ERROR,
    EMPTY_RESPONSE,
    SSL_HANDSHAKE_ERROR,
    UNAUTHORIZED,
    SERVER_ERROR;
}
