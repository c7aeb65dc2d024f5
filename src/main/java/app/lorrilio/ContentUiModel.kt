/*
 * Pairs a name with its text content as one immutable display item.
 */
package app.lorrilio

data class ContentUiModel(
    val name: String,
    val content: String
)
