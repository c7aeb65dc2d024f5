/*
 * Outcome of an operation: a token with an enabled flag, or the thrown exception.
 */
package app.chat.res

sealed class OperationResult {
    data class Success(
        val token: String,
        val isEnabled: Boolean
    ) : OperationResult()

    data class Error(
        val exception: Exception
    ) : OperationResult()
}
