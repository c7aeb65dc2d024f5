/*
 * One key and optional value listed in a DependsOnUiModel.
 */
package form.ui

data class DependencyField(
    val key: String,
    val value: String?
)
