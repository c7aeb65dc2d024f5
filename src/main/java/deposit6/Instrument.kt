/*
 * Pairs an instrument's id with its label as two strings.
 */
package deposit6

data class Instrument(
    val id: String,
    val label: String,
)
