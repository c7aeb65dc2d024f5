/*
 * Submits a vote for one fixture, records it as a usage event, and returns the current ready
 * result with the returned tallies written into that fixture. applyMatchVotes rebuilds the
 * league-day tree by copying, and applyVotesToFixtures updates each stage's live and other match
 * lists; origin becomes VOTING.
 */
package app.elsato.interactor

import app.betting.MatchInfo
import app.betting.VotingSelection
import app.matchdetails.MatchDetailsUiModel
import app.matchlist.model.FlowStage
import app.matchlist.model.ResultState
import com.fenretia.wallet.business.events.model.SportContentSource
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import cydeto.LeaguePerDay
import elsato.ElsaToRepository

class SubmitVoteDashboardInteractor(
    private val elsaToRepository: ElsaToRepository,
    private val usageEventInteractor: ElsaToUsageEventInteractor,
) {

    suspend operator fun invoke(
        fixtureId: String,
        voteOption: String,
        market: String,
        source: SportContentSource,
        matchDetailsUiModel: MatchDetailsUiModel,
        currentResult: ResultState.Ready,
    ): ResultState.Ready {
        // Tracking runs only after the repository call returns, so if submitting throws, nothing
        // is tracked and no new result is produced.
        val votes = elsaToRepository.submitVoteV2(fixtureId, voteOption, market)
        usageEventInteractor.trackPredictionVote(source, voteOption, matchDetailsUiModel)

        return currentResult.copy(
            origin = FlowStage.VOTING,
            leagues = currentResult.leagues.copy(
                leaguesPerDay = applyMatchVotes(
                    leagues = currentResult.leagues.leaguesPerDay,
                    fixtureId = fixtureId,
                    matchVotes = votes,
                )
            ),
        )
    }

    private fun applyMatchVotes(
        leagues: List<LeaguePerDay>,
        fixtureId: String,
        matchVotes: VotingSelection,
    ): List<LeaguePerDay> {
        return leagues.map { league ->
            league.copy(
                stages = league.stages.map { stage ->
                    stage.copy(
                        liveMatches = applyVotesToFixtures(stage.liveMatches, fixtureId, matchVotes),
                        otherMatches = applyVotesToFixtures(stage.otherMatches, fixtureId, matchVotes),
                    )
                },
            )
        }
    }

    private fun applyVotesToFixtures(
        fixtures: List<MatchInfo>,
        fixtureId: String,
        matchVotes: VotingSelection,
    ): List<MatchInfo> {
        return fixtures.map {
            // Every match whose id equals fixtureId gets the votes, in both lists of every stage
            // and day; other matches pass through unchanged, and if no id matches, the new tree
            // equals the input.
            if (it.id == fixtureId) {
                it.copy(votes = matchVotes)
            } else {
                it
            }
        }
    }
}
