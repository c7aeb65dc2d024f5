/*
 * Identifies a user by id and email with an optional context map, and compares and hashes by all
 * three fields.
 */
package app.network

class UserConfig(
    val id: String,
    val email: String,
    val customerContext: Map<String, Any>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserConfig) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (customerContext != other.customerContext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + email.hashCode()
        // A null context adds 0 to the hash, so configs without a context still hash without a
        // null check.
        result = 31 * result + (customerContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserConfig(id=$id, email=$email, customerContext=$customerContext)"
    }
}
