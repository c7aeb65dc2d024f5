/*
 * Outcome of the config's optional additional-token callback: either a token with an enabled flag,
 * or the exception that stopped it. Both cases use hand-written value equality.
 */
package app.feedback.domain

sealed class CustomerFeedbackResult {
    class SuccessResult(val token: String, val isEnabled: Boolean) : CustomerFeedbackResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessResult) return false

            if (token != other.token) return false
            // Two results with the same token but different isEnabled flags are unequal.
            if (isEnabled != other.isEnabled) return false

            return true
        }

        override fun hashCode(): Int {
            var result = token.hashCode()
            result = 31 * result + isEnabled.hashCode()
            return result
        }

        override fun toString(): String {
            return "Success(token=$token, isEnabled=$isEnabled)"
        }
    }

    class ErrorResult(val exception: Exception) : CustomerFeedbackResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorResult) return false

            // Exception in the JDK does not override equals, so two ErrorResults match only when
            // they wrap the very same exception instance.
            if (exception != other.exception) return false

            return true
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            return "Error(exception=$exception)"
        }
    }
}
