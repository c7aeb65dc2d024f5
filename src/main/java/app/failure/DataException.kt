package app.failure

/**
 * statusCode is 0 when no HTTP status applies; details may be null.
 */
internal data class DataException(
    val reason: NetworkErrorType,
    val statusCode: Int,
    val details: Any?
) : Exception() {
    /** The reason under the name the chat error mappers read. */
    val type: NetworkErrorType get() = reason
}
