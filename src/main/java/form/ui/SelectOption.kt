/*
 * Immutable key and label pair for one entry in Select.options.
 */
package form.ui

data class SelectOption(
    val key: String,
    val label: String,
    val determinerFieldValue: String?
)
