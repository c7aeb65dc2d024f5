/*
 * Closed set of three verification outcomes (success, error, cancellation), each a stateless
 * singleton object.
 */
package activation.sca

sealed class VerificationResult {

    data object Success : VerificationResult()

    data object Error : VerificationResult()

    data object Canceled : VerificationResult()
}
