/*
 * Outcome of PIN setup: either the entered PIN or a cancellation.
 */
package app.cydefen

sealed class PrepaidCardPinSetupResult {
    data class Success(val cardPin: String) : PrepaidCardPinSetupResult()
    object Cancelled : PrepaidCardPinSetupResult()
}
