/*
 * Holds a deposit response: an id, a currency, a threshold and a deposit amount as BigDecimal, a
 * nested instrument, and an optional list of notices that defaults to null when absent.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TorviDexResponse(
    @Json(name = "id")
    val id: Long,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "threshold")
    val threshold: BigDecimal,
    @Json(name = "depositAmount")
    val depositAmount: BigDecimal,
    @Json(name = "instrument")
    val instrument: TorviDexInstrumentResponse,
    @Json(name = "notices")
    val notices: List<NoticeResponse>? = null
)
