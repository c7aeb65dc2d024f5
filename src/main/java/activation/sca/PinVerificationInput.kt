/*
 * Wraps a single email string as input, compared and copied by value.
 */
package activation.sca

data class PinVerificationInput(
    val email: String,
)
