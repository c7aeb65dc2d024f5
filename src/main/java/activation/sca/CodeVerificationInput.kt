/*
 * Defines four closed input variants for code verification: a US number, SCA registration, an SMS
 * challenge and an email challenge. Each carries an optional redirectId, and a `when` over the
 * sealed type can cover every case.
 */
package activation.sca

sealed class CodeVerificationInput {
    data class UsNumberCodeVerificationInput(
        val mobileNumber: String,
        val redirectId: String?,
    ) : CodeVerificationInput()

    data class ScaRegistrationCodeVerificationInput(
        val mobileNumber: String,
        val isScaRegistrationAfterSignup: Boolean,
        val redirectId: String?,
    ) : CodeVerificationInput()

    data class ScaSmsChallengeCodeVerificationInput(
        val scaChallengeData: ScaChallengeData,
        val redirectId: String?,
    ) : CodeVerificationInput()

    data class ScaEmailChallengeCodeVerificationInput(
        val scaChallengeData: ScaChallengeData,
        val allowAlternativeMethod: Boolean,
        val redirectId: String?,
    ) : CodeVerificationInput()
}
