/*
 * One statistic row, with both name and value kept as display strings.
 */
package app.league.model

data class LeagueInfoStatContent(val name: String, val value: String)
