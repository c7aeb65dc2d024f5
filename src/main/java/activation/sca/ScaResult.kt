/*
 * Closed set of results, where only SuccessScaChallenge carries data, an email.
 */
package activation.sca

sealed class ScaResult {
    data object Success : ScaResult()
    data object Failure : ScaResult()
    data object Canceled : ScaResult()
    data class SuccessScaChallenge(val email: String) : ScaResult()
}
