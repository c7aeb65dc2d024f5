/*
 * Plain holder for purpose-picker state, with every field defaulting to null or false.
 */
package app.deposit.amount

data class PurposeDetails(
    val isGambling: Boolean? = null,
    val isPurposePickerVisible: Boolean = false,
    val purpose: String? = null,
    val purposeOptions: List<String>? = null
)
