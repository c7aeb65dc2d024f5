/*
 * Models the active crypto bonus campaign reply: status is always required, while the campaign id
 * and both configurations may be absent and then default to null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model4.EligibilityStatus

@JsonClass(generateAdapter = true)
public data class CryptoBonusActiveCampaignResponse(
    @Json(name = "status") val status: EligibilityStatus,
    @Json(name = "campaignId") val campaignId: String? = null,
    @Json(name = "promoConfiguration") val promoConfig: CryptoBonusPromoConfigResponse? = null,
    @Json(name = "profitConfiguration") val profitConfig: CryptoBonusProfitConfigResponse? = null,
)
