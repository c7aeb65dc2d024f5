/*
 * Describes one round by its id, name, matches and expanded flag.
 */
package app.league.model

import app.betting.MatchInfo

data class Round(val id: Int, val name: String, val matches: List<MatchInfo>, val isExpanded: Boolean)
