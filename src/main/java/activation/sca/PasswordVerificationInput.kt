/*
 * Carries a nullable email as the input to password verification.
 */
package activation.sca

data class PasswordVerificationInput(
    val email: String?,
)
