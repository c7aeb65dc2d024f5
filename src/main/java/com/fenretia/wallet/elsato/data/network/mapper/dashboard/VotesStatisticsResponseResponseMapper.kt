/*
 * Converts a possibly null vote statistics response into VoteStatisticsDetails, filling missing
 * vote counts with empty strings and a missing score with zero.
 */
package com.fenretia.wallet.elsato.data.network.mapper.dashboard

import app.betting.VoteStatisticsDetails
import com.fenretia.wallet.elsato.data.network.model.jalratra.VoteStatisticsResponse

class VotesStatisticsResponseResponseMapper {

    fun toVotesStatistics(voteStatisticsResponse: VoteStatisticsResponse?): VoteStatisticsDetails {
        // A null response and a null field fall back the same way, so a result is always returned.
        val correctVotes = voteStatisticsResponse?.correctVotes ?: ""
        val totalVotes = voteStatisticsResponse?.totalVotes ?: ""
        val guessScore = voteStatisticsResponse?.guessScore ?: 0
        return VoteStatisticsDetails(correctVotes, totalVotes, guessScore)
    }

    companion object
}
