/*
 * Closed set of error kinds the feedback feature reports, each a small class with hand-written
 * value equality over its fields and a short toString naming the kind. Because the hierarchy is
 * sealed, a when over CustomerFeedbackError can be exhaustive; these are the values the config's
 * onError callback receives.
 */
package app.feedback.domain

sealed class CustomerFeedbackError {
    /**
     * Only this kind allows a null message; its hashCode maps null to 0, and equals treats two
     * null messages as equal.
     */
    class EligibilityError(val message: String?) : CustomerFeedbackError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EligibilityError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message?.hashCode() ?: 0
        }

        override fun toString(): String {
            // The label printed is a short kind name rather than the class name, as with the other
            // kinds below, so log text differs from the type name.
            return "Eligibility(message=$message)"
        }
    }

    class UnauthorizedError(val message: String) : CustomerFeedbackError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnauthorizedError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "Unauthorized(message=$message)"
        }
    }

    class ServerError(val message: String) : CustomerFeedbackError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServerError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "Server(message=$message)"
        }
    }

    class GeneralError(val message: String) : CustomerFeedbackError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GeneralError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "General(message=$message)"
        }
    }

    /**
     * The only kind with two fields; equality needs both code and message to match, and the hash
     * combines them as 31 times the code hash plus the message hash.
     */
    class TechnicalError(val code: String, val message: String) : CustomerFeedbackError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TechnicalError) return false

            if (code != other.code) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "Technical(code=$code, message=$message)"
        }
    }
}
