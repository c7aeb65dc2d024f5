/*
 * Loads the leagues for the selected date from ElsaToRepository and reshapes only their per-day
 * list. The saved league id is read first and used twice: it is passed to the repository and to
 * the comparator that moves that league to the front. Leagues with no matches for the live flag
 * are dropped. When the switch is off, the list then passes through deepCopy.
 */
package com.fenretia.wallet.elsato.domain.interactor

import app.betting.PredictionKind
import app.betting.SwitchState
import com.fenretia.wallet.elsato.domain.repository.SportCornerDataStore
import cydeto.LeaguePerDay
import cydeto.Leagues
import app.sports.mapping.LeagueCopier
import app.matchlist.model.MatchListEvent
import app.matchlist.model.SelectionState
import elsato.ElsaToRepository

class GetLeaguesInteractor(
    private val elsaToRepository: ElsaToRepository,
    private val elsaToDataStore: SportCornerDataStore,
    private val leaguesPerDayOddsValidator: LeagueCopier
) {
    suspend operator fun invoke(event: SelectionState.Processed): Leagues {
        val savedLeagueId = getSavedLeagueId()

        return with(event.selection) {
            elsaToRepository.getLeagues(
                savedLeagueId,
                date,
                event.toLeaguesPerDayType()
            ).run {
                // Only the leagues per day are replaced. Other fields come straight from the repository.
                copy(
                    leaguesPerDay = leaguesPerDay
                        .filter { hasMatchingItems(it, isLive) }
                        .sortedWith(LeagueIdMatchComparator(savedLeagueId))
                        .let {
                            if(configurationState == SwitchState.SwitchOff) {
                                leaguesPerDayOddsValidator.deepCopy(it)
                            } else {
                                it
                            }
                        }
                )
            }
        }
    }


    /**
     * any is false on an empty stage list, so a league with no stages is dropped.
     */
    private fun hasMatchingItems(leaguePerDay: LeaguePerDay, isLive: Boolean) =
        leaguePerDay.stages.any { it.getMatches(isLive).isNotEmpty() }


    /**
     * An Initialize action sends null as the type. Any other action asks for ODDS when odds are
     * enabled and VOTES otherwise.
     */
    private fun SelectionState.Processed.toLeaguesPerDayType(): PredictionKind? {
        return if (selectionAction is MatchListEvent.Initialize) {
            null
        } else {
            if (selection.isOddsEnabled) PredictionKind.ODDS else PredictionKind.VOTES
        }
    }

    // A stored id of "0" means that no league has been saved
    private suspend fun getSavedLeagueId(): String? =
        elsaToDataStore.getStoredLeagueId().takeUnless { it == "0" }

    // Orders the league with the given id before all others
    private class LeagueIdMatchComparator(
        private val leagueId: String?
    ) : Comparator<LeaguePerDay> {

        /**
         * Arguments are swapped so a match sorts first: first matching and second not gives
         * compareValues(false, true) = -1. Two matches or two misses give 0, and sortedWith is
         * stable, so those keep the repository's order.
         */
        override fun compare(first: LeaguePerDay, second: LeaguePerDay): Int =
            compareValues(second.leagueId == leagueId, first.leagueId == leagueId)
    }

    companion object
}
