/*
 * Pairs a title and a display value with one MatchOutcome.
 */
package app.team

data class TeamForm(val title: String, val outcome: MatchOutcome, val value: String)
