/*
 * Builds the RentaNex object from a possibly null network response, filling plain fields itself
 * and delegating items, extended learn-more info, analytics and progress to four injected mappers.
 */
package com.fenretia.wallet.rentanex.data.network.mapper

import app.sytavan.RentaNex
import com.fenretia.wallet.rentanex.data.network.model.RentaNexResponse
import rentanex.mapper.AnalyticsMapper
import rentanex.mapper.ItemListMapper
import rentanex.mapper.LearnMoreInfoMapper
import rentanex.mapper.ProgressMapper

/** Maps [RentaNexResponse] to [RentaNex]. */
class RentaNexResponseMapper(
    private val itemListResponseMapper: ItemListMapper,
    private val learnMoreInfoMapper: LearnMoreInfoMapper,
    private val abAnalyticsMapper: AnalyticsMapper,
    private val progressMapper: ProgressMapper
) {

    /**
     * A missing title or description becomes an empty string and a missing highlight index becomes
     * 0; nested parts are passed on even when null, so each sub-mapper decides its own fallback.
     */
    fun map(response: RentaNexResponse?): RentaNex {
        return RentaNex(
            title = response?.title ?: "",
            description = response?.description ?: "",
            highlightItemIndex = response?.highlightItemIndex ?: 0,
            items = itemListResponseMapper.mapItems(response?.promoItems),
            learnMoreInfoExtended = learnMoreInfoMapper.map(response?.learnMoreInfoExtended),
            analytics = abAnalyticsMapper.map(response?.analytics),
            progress = progressMapper.map(response?.progress)
        )
    }

    companion object
}
