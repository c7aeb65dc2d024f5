/*
 * Holds the optional balance, title and subtitle suffix of an item-details info block, with the
 * JSON key balance mapped to the points property.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RentaNexItemDetailsKnectInfoResponse(
    @Json(name = "balance")
    val points: BigDecimal? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitleSuffix")
    val subtitleSuffix: String? = null
)
