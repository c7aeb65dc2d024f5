/*
 * Holds one merchant's name, transaction count and amount text; MerchantResponseJsonAdapter
 * requires all three when reading.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "transactionCount")
    val transactionCount: Int,
    @Json(name = "amount")
    val amount: String
)
