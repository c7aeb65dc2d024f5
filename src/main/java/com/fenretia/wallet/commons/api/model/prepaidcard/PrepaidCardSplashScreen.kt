/*
 * Describes a prepaid card splash screen: the campaign type and card design are required, while
 * cardBrand and cardPurpose may be absent and then default to null.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import app.card.types.CampaignType
import app.card.types.CardFundingType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardSplashScreen(
    @Json(name = "type")
    val type: CampaignType,
    @Json(name = "cardBrand")
    val cardBrand: String? = null,
    @Json(name = "cardDesign")
    val cardDesign: PrepaidCardDesign,
    @Json(name = "cardPurpose")
    val cardPurpose: CardFundingType? = null
)
