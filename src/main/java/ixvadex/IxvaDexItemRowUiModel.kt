/*
 * Holds the amount and optional date shown in one list row.
 */
package ixvadex

data class IxvaDexItemRowUiModel(
    val amount: String, val date: String?
)
