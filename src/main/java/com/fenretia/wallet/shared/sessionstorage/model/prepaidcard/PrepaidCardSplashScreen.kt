/*
 * Holds one splash screen entry as Moshi maps it from JSON: type and cardDesign have no defaults
 * and must be present, while cardBrand and cardPurpose fall back to null.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import prepaidcardtypes.PrepaidCardPromoScreenType
import prepaidcardtypes.PrepaidCardPurpose

@JsonClass(generateAdapter = true)
data class PrepaidCardSplashScreen(
    @Json(name = "type")
    val type: PrepaidCardPromoScreenType,
    @Json(name = "cardBrand")
    val cardBrand: String? = null,
    @Json(name = "cardDesign")
    val cardDesign: PrepaidCardDesign,
    @Json(name = "cardPurpose")
    val cardPurpose: PrepaidCardPurpose? = null
)
