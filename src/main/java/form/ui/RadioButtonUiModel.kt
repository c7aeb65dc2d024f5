/*
 * Immutable data for one radio option in a RadioGroup's options list.
 */
package form.ui

data class RadioButtonUiModel(
    val id: Int,
    val key: String,
    val label: CharSequence,
    val isDefaultOption: Boolean,
    val determinerFieldValue: String?
)
