/*
 * Maps prediction filter responses into PredictionFilter items, resolving each id through the
 * response id enum mapper.
 */
package com.fenretia.wallet.elsato.data.network.mapper.dashboard

import app.betting.PredictionFilter

import com.fenretia.wallet.elsato.data.network.model.jalratra.PredictionFilterResponse

import app.elsato.mapper.ResponseIdEnumMapper as FilterTypeResponseMapper

class PredictionFilterResponseMapper(
    private val filterTypeResponseMapper: FilterTypeResponseMapper
) {

    /**
     * A null list gives an empty list, and the order of items is kept. Within each item, a null
     * text becomes an empty string and a null isSelected becomes false.
     */
    fun map(filterListResponse: List<PredictionFilterResponse>?): List<PredictionFilter> =
        filterListResponse?.map { filterResponse ->
            PredictionFilter(
                id = filterTypeResponseMapper.fromResponseId(filterResponse.id),
                text = filterResponse.text.orEmpty(),
                isSelected = filterResponse.isSelected ?: false
            )
        }.orEmpty()

    companion object
}
