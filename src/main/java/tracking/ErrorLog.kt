package tracking

/**
 * An error to be reported through ErrorTracking: the error code, when there is one, and a
 * message with the details.
 */
data class ErrorLog(
    val code: String? = null,
    val message: String,
)
