/*
 * Amount and currency of a total ineligible balance; both keys are required, and the amount is
 * held as a BigDecimal.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TotalIneligibleBalanceResponse(
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "currency")
    val currency: String
)
