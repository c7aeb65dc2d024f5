/*
 * Bundles the balance flags, the limits text, its error state and whether continuing is enabled.
 */
package app.crypto.exchange

data class LimitsUiModel(
    val isBalanceInsufficient: Boolean,
    val isBalanceZero: Boolean,
    val limitsText: String,
    val shouldShowLimitsError: Boolean,
    val isContinueEnabled: Boolean,
)
