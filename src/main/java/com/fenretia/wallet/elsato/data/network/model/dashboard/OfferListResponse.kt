/*
 * Holds an optional target group and an optional offer list; offers defaults to null when absent.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OfferListResponse(
        @Json(name = "targetGroup")
        val targetGroup: String?,
        @Json(name = "offers")
        val offers: List<OfferResponse>? = null
)
