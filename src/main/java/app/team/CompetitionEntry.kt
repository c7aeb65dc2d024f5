/*
 * Represents a competition list entry as either a league or a match, and each entry carries a
 * TeamMatchKind.
 */
package app.team

import app.betting.MatchContestant
import app.betting.MatchStatus
import app.betting.VoteOption

sealed class CompetitionEntry {
    data class LeagueEntry(
        val leagueId: String,
        val uniqueId: String,
        val leagueCountry: String,
        val leagueName: String,
        val type: TeamMatchKind
    ) : CompetitionEntry() {
        /**
         * This prints the League label instead of the class name LeagueEntry and keeps all five
         * constructor properties in order.
         */
        override fun toString(): String {
            return "League(leagueId=$leagueId, uniqueId=$uniqueId, leagueCountry=$leagueCountry, leagueName=$leagueName, type=$type)"
        }
    }

    data class MatchEntry(
        val winner: VoteOption,
        val fixtureUuid: String,
        val status: MatchStatus,
        val homeContestant: MatchContestant,
        val awayContestant: MatchContestant,
        val type: TeamMatchKind
    ) : CompetitionEntry() {
        /**
         * This prints the Match label in the same way and lists all six constructor properties,
         * from winner to type.
         */
        override fun toString(): String {
            return "Match(winner=$winner, fixtureUuid=$fixtureUuid, status=$status, homeContestant=$homeContestant, awayContestant=$awayContestant, type=$type)"
        }
    }
}
