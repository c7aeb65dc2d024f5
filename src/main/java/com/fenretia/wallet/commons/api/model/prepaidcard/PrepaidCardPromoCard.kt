/*
 * Wraps one promo card type, which falls back to PromoCardType.UNKNOWN when the JSON omits it.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import app.card.types.PromoCardType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardPromoCard(
    @Json(name = "type")
    val type: PromoCardType = PromoCardType.UNKNOWN
)
