/*
 * Carries both limit texts, their error flags and whether continue is enabled.
 */
package limitorder

data class LimitOrderLimitsUiModel(
    val fromLimits: String,
    val showFromLimitsError: Boolean,
    val toLimits: String,
    val showToLimitsError: Boolean,
    val isContinueEnabled: Boolean,
)
