/*
 * Maps data-layer failures to domain feedback errors by their reason.
 */
package error.mapping

import app.error2.DataException2 as DataException
import app.error2.ErrorReason
import app.feedback.domain.CustomerFeedbackError

class ErrorMapper {
    /**
     * Converts technical [DataException] to a domain [CustomerFeedbackError].
     */
    fun toFailure(dataException: DataException): CustomerFeedbackError {
        return when (dataException.reason) {
            // Parsing, connectivity, timeout, empty-response, TLS and unknown failures all become
            // a technical error carrying the reason name and the details text.
            ErrorReason.MOSHI_JSON_PARSE_ERROR,
            ErrorReason.NO_CONNECTION,
            ErrorReason.TIMEOUT_ERROR,
            ErrorReason.EMPTY_RESPONSE,
            ErrorReason.SSL_HANDSHAKE_ERROR,
            ErrorReason.UNKNOWN -> CustomerFeedbackError.TechnicalError(dataException.reason.name, dataException.details.toString())
            // Authorization and server failures get their own types and keep only the details
            // text.
            ErrorReason.UNAUTHORIZED -> CustomerFeedbackError.UnauthorizedError(dataException.details.toString())
            ErrorReason.SERVER_ERROR -> CustomerFeedbackError.ServerError(dataException.details.toString())
        }
    }
}
