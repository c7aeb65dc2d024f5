/*
 * Holds one purchasable item read from JSON: a points cost, an amount with its currency, and a
 * member amount with its currency, all nullable so missing keys stay null.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PurchaseItemResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "pointsCost")
    val pointsCost: Int?,
    @Json(name = "amount")
    val amount: BigDecimal?,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "memberAmount")
    val memberAmount: BigDecimal?,
    @Json(name = "memberCurrency")
    val memberCurrency: String?
)
