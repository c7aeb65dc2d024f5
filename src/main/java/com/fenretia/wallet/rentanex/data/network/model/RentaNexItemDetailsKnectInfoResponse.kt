/*
 * Holds optional points info from the network: the JSON key balance is read into points as a
 * BigDecimal, alongside a title and subtitle suffix.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RentaNexItemDetailsKnectInfoResponse(
        @Json(name = "balance") val points: BigDecimal? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "subtitleSuffix") val subtitleSuffix: String? = null
)
