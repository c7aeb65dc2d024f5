/*
 * Maps a nullable list of filter responses one-to-one into PredictionFilter values, passing each
 * type through FilterTypeResponseMapper. A null list gives an empty list, a missing label gives
 * empty text, and a missing selection flag gives false.
 */
package com.fenretia.wallet.elsato.data.network.mapper

import com.fenretia.wallet.elsato.data.network.model.PredictionFilterResponse
import l30.FilterTypeResponseMapper
import app.betting.PredictionFilter
internal class PredictionFilterResponseMapper(
    private val filterTypeResponseMapper: FilterTypeResponseMapper
) {

    fun mapFilters(filterListResponse: List<PredictionFilterResponse>?): List<PredictionFilter> =
        filterListResponse?.map { filter ->
            PredictionFilter(
                id = filterTypeResponseMapper.map(filter.type),
                text = filter.label.orEmpty(),
                isSelected = filter.isSelected ?: false
            )
        } ?: emptyList()

    private companion object
}
