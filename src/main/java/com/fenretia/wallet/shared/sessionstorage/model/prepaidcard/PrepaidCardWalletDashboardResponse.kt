/*
 * Top-level dashboard payload that Moshi maps from JSON; all three fields are optional and default
 * to null, so an empty object yields an all-null response.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardWalletDashboardResponse(
    @Json(name = "promoCards")
    val promoCards: List<PrepaidCardPromoCard>? = null,
    @Json(name = "pending3dsAuthentication")
    val pending3dsAuthentication: PrepaidCardPendingOobAuth? = null,
    @Json(name = "promoScreensInformation")
    val promoScreensInformation: List<PrepaidCardSplashScreen>? = null
)
