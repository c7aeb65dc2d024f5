package app.error2

/**
 * Exception carrying the reason, HTTP status code and details of a failed API, network or parsing call.
 */
class DataException2(val reason: ErrorReason, private val statusCode: Int, val details: Any?): Exception() {
    /**
     * Equality is by reason, status code and details only. Message, cause and stack trace are
     * ignored, so separately thrown instances can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataException2) return false

        if (reason != other.reason) return false
        if (statusCode != other.statusCode) return false
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + statusCode.hashCode()
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DataException(reason=$reason, statusCode=$statusCode, details=$details)"
    }
}
