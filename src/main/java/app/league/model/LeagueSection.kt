/*
 * Titled text section, plus a flag that marks it as expanded.
 */
package app.league.model

data class LeagueSection(
    val title: String,
    val text: String,
    val expanded: Boolean
)
