/*
 * Carries a target group and a list of offers; both may be null, and offers defaults to null when
 * absent.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.dashboard.OfferResponse

@JsonClass(generateAdapter = true)
data class ListOfferResponse(
    @Json(name = "targetGroup")
    val targetGroup: String?,
    @Json(name = "offers")
    val offers: List<OfferResponse>? = null
)
