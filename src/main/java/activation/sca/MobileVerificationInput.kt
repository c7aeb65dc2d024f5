/*
 * Holds the mobile-verification flags, and editingDisabled is false unless given.
 */
package activation.sca

data class MobileVerificationInput(
    val isScaRegistration: Boolean,
    val isScaAfterSignup: Boolean,
    val redirectId: String?,
    val editingDisabled: Boolean = false
)
