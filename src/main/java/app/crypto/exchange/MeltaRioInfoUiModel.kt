/*
 * Holds a description string and the list of its parts to show in bold.
 */
package app.crypto.exchange

data class MeltaRioInfoUiModel(
    val description: String,
    val boldParts: List<String>
)
