/*
 * Wraps a list of Category values, which is empty when omitted.
 */
package deposit6

data class OptionsDecorated(
    val categories: List<Category> = listOf()
)
