/*
 * Holds a reward prerequisite read from JSON: an optional amount and an optional currency string,
 * each null when its key is absent.
 */
package com.fenretia.wallet.loyalty.data.network.model.reward

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PrerequisiteResponse(
    @Json(name = "amount")
    val amount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null
)
