/*
 * Holds one request's path, body and header map. Equality and hashing cover all three fields, so
 * two requests with the same values compare equal.
 */
package app.api2

class ApiRequest(
    val path: String,
    val body: Any,
    headers: Map<String, String>,
) {
    var headers: Map<String, String> = headers
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiRequest) return false

        if (path != other.path) return false
        if (body != other.body) return false
        if (headers != other.headers) return false

        return true
    }

    /**
     * Combines the fields with the 31 multiplier in the same order equals checks them, so equal
     * requests get equal hashes.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiRequest(path=$path, body=$body, headers=$headers)"
    }
}
