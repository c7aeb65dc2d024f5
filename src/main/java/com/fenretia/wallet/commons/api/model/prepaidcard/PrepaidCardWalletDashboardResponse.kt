/*
 * Holds the dashboard's promo cards, pending 3DS authentication and promo screen list; every
 * property is nullable, defaults to null and maps to a JSON key of the same name.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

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
