/*
 * Holds one sort choice's two display names, its SortOption and a mutable checked flag.
 */
package app.crypto2

import app.model4.SortOption

data class CryptoSortingUiModel(
    val name: String,
    val viewByName: String,
    val sortType: SortOption,
    var isChecked: Boolean
)
