/*
 * Closed set of three activation outcomes (success, failure, cancellation), each a stateless
 * singleton object.
 */
package activation.sca

sealed class ActivationResult {

    data object Success : ActivationResult()

    data object Failure : ActivationResult()

    data object Canceled : ActivationResult()
}
