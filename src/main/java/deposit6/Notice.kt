/*
 * Pairs a label string with a NoticeAccent value; plain data with no behavior.
 */
package deposit6

data class Notice(
    val label: String,
    val accent: NoticeAccent
)
