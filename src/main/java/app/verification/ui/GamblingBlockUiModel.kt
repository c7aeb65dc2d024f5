/*
 * Holds the gambling block toggle state and an optional message.
 */
package app.verification.ui

data class GamblingBlockUiModel(
    val isChecked: Boolean,
    val message: String?,
)
