/*
 * A description and primary and secondary button labels for the account-locked UI.
 */
package app.ui

data class AccountLockedUiModel(
    val description: String,
    val primaryButtonText: String,
    val secondaryButtonText: String
)
