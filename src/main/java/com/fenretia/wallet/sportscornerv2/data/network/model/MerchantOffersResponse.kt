/*
 * Holds the merchant offer list parsed from a JSON object; when the key is absent, merchantOffers
 * defaults to null.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MerchantOffersResponse(
    @Json(name = "merchantOffers")
    val merchantOffers: List<MerchantOfferResponse>? = null
)
