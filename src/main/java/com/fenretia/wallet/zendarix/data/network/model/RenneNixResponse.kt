/*
 * Maps a JSON object with a required decimal merchantId, an optional nullable name and a required
 * currency string to a Kotlin value.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RenneNixResponse(
    @Json(name = "merchantId")
    val merchantId: BigDecimal,
    @Json(name = "name")
    val name: String?,
    @Json(name = "currency")
    val currency: String,
)
