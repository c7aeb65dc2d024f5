/*
 * Turns a NetworkErrorType into a DialogValidation with localized title and description strings.
 * BAD_REQUEST is the only type that yields a FileValidation. Every other type yields a General
 * dialog with the generic error text.
 */
package app.attachment2

import android.content.res.Resources
import app.chat.res.ChatbotStrings
import app.failure.NetworkErrorType
import app.message.DialogValidation

class FailureMessageMapper(private val resources: Resources) {

    internal fun mapFailureReason(failureReason: NetworkErrorType): DialogValidation {
        // This when has no else branch. A newly added NetworkErrorType will not compile until it
        // is mapped here.
        return when (failureReason) {
            NetworkErrorType.BAD_REQUEST -> {
                val title = resources.getString(ChatbotStrings.badRequestErrorTitle)
                val description = resources.getString(ChatbotStrings.badRequestErrorDescription)
                DialogValidation.FileValidation(title, description)
            }
            // These failures all share the same generic title and description.
            NetworkErrorType.NO_CONNECTION,
            NetworkErrorType.TIMEOUT_ERROR,
            NetworkErrorType.SERVER_ERROR,
            NetworkErrorType.EMPTY_RESPONSE,
            NetworkErrorType.UNAUTHORIZED,
            NetworkErrorType.SSL_HANDSHAKE_ERROR,
            NetworkErrorType.UNKNOWN -> {
                val title = resources.getString(ChatbotStrings.genericErrorTitle)
                val description = resources.getString(ChatbotStrings.genericErrorDescription)
                DialogValidation.General(title, description)
            }
        }
    }
}
