/*
 * Returns a new league list in which each league, each of its stages and each live or other match
 * is a fresh copy. Edits to matches in the result therefore leave the input lists untouched.
 */
package app.sports.mapping

import cydeto.LeaguePerDay

class LeagueCopier {
    fun deepCopy(leagues: List<LeaguePerDay>): List<LeaguePerDay> {
        return leagues.map { league ->
            league.copy(
                stages = league.stages.map { stage ->
                    stage.copy(
                        liveMatches = stage.liveMatches.map { it.copy() },
                        otherMatches = stage.otherMatches.map { it.copy() }
                    )
                }
            )
        }
    }
}
