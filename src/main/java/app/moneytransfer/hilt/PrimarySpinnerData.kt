/*
 * Holds a primary spinner's view id, selected and default values, and field key.
 */
package app.moneytransfer.hilt

data class PrimarySpinnerData(
    val id: Int,
    val selectedValue: String,
    val defaultValue: String,
    val fieldKey: String
)
