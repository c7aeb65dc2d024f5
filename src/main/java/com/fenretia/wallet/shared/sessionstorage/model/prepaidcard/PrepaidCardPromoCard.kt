/*
 * Session-storage model for a promo card whose type falls back to UNKNOWN when the JSON omits it.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import cardmodel.PrepaidCardPromoCardType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PrepaidCardPromoCard(
    @Json(name = "type")
    val type: PrepaidCardPromoCardType = PrepaidCardPromoCardType.UNKNOWN
)
