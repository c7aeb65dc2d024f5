/*
 * Converts an optional vote statistics response into VoteStatistics, so a null response or null
 * fields give an empty label and description and a count of 0.
 */
package com.fenretia.wallet.elsato.data.network.mapper

import com.fenretia.wallet.elsato.data.network.model.VoteStatisticsResponse
import t30.VoteStatistics

internal class VotesStatisticsResponseResponseMapper {

    fun mapStatistics(voteStatisticsResponse: VoteStatisticsResponse?) =
        VoteStatistics(
            label = voteStatisticsResponse?.label.orEmpty(),
            description = voteStatisticsResponse?.description.orEmpty(),
            count = voteStatisticsResponse?.count ?: 0
        )

    private companion object
}
