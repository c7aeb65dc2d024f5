/*
 * Assembles one page of vote history by handing the filters to PredictionFilterResponseMapper and
 * the predictions to PredictionMatchResponseMapper, then copying the paging fields.
 */
package com.fenretia.wallet.elsato.data.network.mapper

import com.fenretia.wallet.elsato.data.network.model.jalratra.VotesHistoryResponse
import app.elsato.mapper.PredictionMatchResponseMapper
import t30.VotesHistoryItem

class VotesHistoryResponseMapper(
    private val predictionFilterResponseMapper: PredictionFilterResponseMapper,
    private val predictionMatchMapper: PredictionMatchResponseMapper
) {

    /**
     * currentPage does not come from the response; it is stored exactly as the caller passes it. A
     * missing totalCount becomes 0 and a missing cursor becomes an empty string, while isComplete
     * is copied unchanged.
     */
    fun mapHistory(votesHistoryResponse: VotesHistoryResponse, currentPage: Int) =
        VotesHistoryItem(
            filters = predictionFilterResponseMapper.mapFilters(votesHistoryResponse.filters),
            predictions = predictionMatchMapper.mapMatches(votesHistoryResponse.predictions),
            isComplete = votesHistoryResponse.isComplete,
            totalCount = votesHistoryResponse.totalCount ?: 0,
            cursor = votesHistoryResponse.cursor.orEmpty(),
            currentPage = currentPage
        )

    private companion object
}
