/*
 * Holds an optional limit amount and its currency; either may be absent or null and then stays
 * null.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TravelRuleLimitResponse(
    @Json(name = "limitAmount") val limitAmount: BigDecimal? = null,
    @Json(name = "limitCurrency") val limitCurrency: String? = null,
)
