/*
 * Pairs a deposit option's identifier with its display name.
 */
package app.cases.model

data class DepositOptionUiModel(
    val id: String,
    val name: String
)
