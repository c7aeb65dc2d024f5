/*
 * Account email lookup plus suspend calls to check or request verification.
 */
package app.auth

interface AccountVerifier {
    val isEnabled: Boolean

    fun getEmail(): String

    suspend fun isVerified(): Boolean

    suspend fun requestVerification(email: String): Boolean
}
