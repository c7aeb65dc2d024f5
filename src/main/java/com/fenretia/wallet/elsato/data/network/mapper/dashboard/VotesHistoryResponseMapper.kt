/*
 * Assembles a page of vote history from a response, delegating filters to
 * PredictionFilterResponseMapper and matches to the prediction match mapper. Two response shapes
 * are handled: the older one carries filters and a per-filter total, while the newer one has only
 * matches, a paging flag and a URL. The page number comes from the caller, not from the response.
 */
package com.fenretia.wallet.elsato.data.network.mapper.dashboard

import app.betting.VotesHistory
import app.betting.VotesHistoryNew

import com.fenretia.wallet.elsato.data.network.model.jalratra.VotesHistoryNewResponse
import com.fenretia.wallet.elsato.data.network.model.jalratra.VotesHistoryResponse

import app.elsato.mapper.PredictionMatchResponseMapper

class VotesHistoryResponseMapper(
    private val predictionFilterResponseMapper: PredictionFilterResponseMapper,
    private val predictionMatchMapper: PredictionMatchResponseMapper,
) {

    /**
     * A null totalVotesByFilter becomes 0 and a null matchViewUrl becomes an empty string, while
     * hasMoreMatches is copied as is.
     */
    fun mapHistory(votesHistoryResponse: VotesHistoryResponse, currentPage: Int): VotesHistory = VotesHistory(
        filters = predictionFilterResponseMapper.map(votesHistoryResponse.filters),
        matches = predictionMatchMapper.mapPredictionMatches(votesHistoryResponse.matches),
        hasMoreMatches = votesHistoryResponse.hasMoreMatches,
        totalVotesByFilter = votesHistoryResponse.totalVotesByFilter ?: 0,
        matchUrl = votesHistoryResponse.matchViewUrl.orEmpty(),
        currentPage = currentPage,
    )

    /**
     * Uses the new match mapping path and passes no filters or totals; callers that need those
     * must use mapHistory.
     */
    fun mapNewHistory(votesHistoryResponse: VotesHistoryNewResponse, currentPage: Int,): VotesHistoryNew = VotesHistoryNew(
        matches = predictionMatchMapper.mapNewPredictionMatches(votesHistoryResponse.matches),
        hasMoreMatches = votesHistoryResponse.hasMoreMatches,
        matchUrl = votesHistoryResponse.matchViewUrl.orEmpty(),
        currentPage = currentPage,
    )

    companion object
}
