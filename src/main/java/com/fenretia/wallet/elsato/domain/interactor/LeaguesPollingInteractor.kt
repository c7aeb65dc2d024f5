/*
 * Runs a timed loop that asks the repository for fixture refreshes and merges each result into the
 * current league state. Before every request it emits a loading state, and after the request it
 * emits the updated ready state. The loop keeps the latest ready state locally, so each refresh
 * builds on the previous merge. The private extensions build the request from live match ids and
 * fold the returned per-league, per-stage metadata into copies of the existing lists.
 */
package com.fenretia.wallet.elsato.domain.interactor

import cydeto.LeaguePerDay
import cydeto.Leagues
import cydeto.MatchStage
import cydeto.PollingState
import cydeto.RefreshLeagueMetadata
import cydeto.RefreshMatches
import cydeto.RefreshStage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import elsato.ElsaToRepository
import app.matchlist.model.FlowStage
import app.matchlist.model.ResultState

class LeaguesPollingInteractor(
    private val elsaToRepository: ElsaToRepository
) {
    fun pollLeagues(result: ResultState.Ready): Flow<ResultState> = flow {
        var leaguesReady: ResultState.Ready = result
        var continuePolling = true
        var maxAttempts = MAX_ATTEMPTS
        // Polls while polling stays enabled; stops after MAX_ATTEMPTS failed refreshes in a row.
        while (continuePolling && maxAttempts > 0) {
            val polling = leaguesReady.leagues.polling
            if (polling is PollingState.Enabled) {
                // The wait comes before the first request, so the first refresh happens one
                // interval after collection starts.
                delay(polling.intervalMs)
                emit(ResultState.Loading(FlowStage.POLLING, leaguesReady.event))

                // Any exception from the repository becomes null and counts as one failed attempt.
                val refresh = runCatching {
                    elsaToRepository.refreshSoccerFixtures(
                        includeOdds = leaguesReady.event.selection.isOddsEnabled,
                        liveMatches = leaguesReady.leagues.leaguesPerDay.extractNames()
                    )
                }.getOrNull()

                if (refresh != null) {
                    leaguesReady = leaguesReady.copy(
                        origin = FlowStage.POLLING,
                        leagues = leaguesReady.leagues.buildState(refresh)
                    )
                    continuePolling = refresh.continuePolling
                    // A success restores the full budget, so four failures, a success, then four
                    // more failures keep polling.
                    maxAttempts = MAX_ATTEMPTS
                    emit(leaguesReady)
                } else {
                    maxAttempts -= 1
                    // On failure the previous leagues are emitted again with origin POLLING, so
                    // collectors leave the loading state.
                    emit(leaguesReady.copy(origin = FlowStage.POLLING))
                }
            } else {
                // Disabled polling ends the flow without emitting anything further.
                continuePolling = false
            }
        }
    }

    /**
     * Collects the ids of live matches across every day and stage, in list order.
     */
    private fun List<LeaguePerDay>.extractNames(): List<String> {
        return this.flatMap {
            it.stages.flatMap { stage -> stage.liveMatches }.map { match -> match.id }
        }
    }

    private fun Leagues.buildState(refreshMatches: RefreshMatches): Leagues {
        return this.copy(
            leaguesPerDay = this.leaguesPerDay
                .applyLeaguesMetadata(
                    leaguesMetadata = refreshMatches.leagues
                ),
            polling = if (refreshMatches.continuePolling) {
                this.polling
            } else {
                // A disabled state also stops the next loop iteration through its else branch.
                PollingState.Disabled
            }
        )
    }

    private fun LeaguePerDay.applyLeagueMetadata(leagueMetadata: RefreshLeagueMetadata): LeaguePerDay {
        return this.copy(
            stages = this.stages.map { stage ->
                val stageMetadata = if (stage.matchIds.isNotEmpty()) {
                    // A stage takes the first metadata entry whose non-empty ids all appear in the
                    // stage's ids. For example, stage ids [1,2,3] match [2,3] but not [3,4].
                    // Stages without ids get no metadata.
                    leagueMetadata.stages.firstOrNull {
                        stage.matchIds.containsAll(it.matchIds) && it.matchIds.isNotEmpty()
                    }
                } else {
                    null
                }
                stageMetadata?.let { stage.applyStageMetadata(it) } ?: stage
            }
        )
    }

    private fun List<LeaguePerDay>.applyLeaguesMetadata(
        leaguesMetadata: List<RefreshLeagueMetadata>
    ): List<LeaguePerDay> {
        // Only the first metadata entry with the same leagueId applies, and leagues without one
        // stay unchanged.
        return this.map { leaguePerDay ->
            leaguesMetadata
                .firstOrNull { it.leagueId == leaguePerDay.leagueId }
                ?.let { leaguePerDay.applyLeagueMetadata(it) }
                ?: leaguePerDay
        }
    }

    private fun MatchStage.applyStageMetadata(stageMetadata: RefreshStage): MatchStage {
        // Live matches are replaced outright. For other matches, recently started ids are dropped
        // and new ones appended, so others [a,b], recentlyStarted [b] and new [c] give [a,c].
        return this.copy(
            liveMatches = stageMetadata.live,
            otherMatches = this.otherMatches.filter {
                it.id !in stageMetadata.recentlyStarted
            } + stageMetadata.newOtherMatches
        )
    }

    companion object {
        private const val MAX_ATTEMPTS = 5
    }
}
