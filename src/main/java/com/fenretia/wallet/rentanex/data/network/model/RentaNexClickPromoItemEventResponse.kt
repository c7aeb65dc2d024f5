/*
 * Holds the three optional string fields of a promo item click event, each of which is null when
 * its key is absent.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexClickPromoItemEventResponse(
    @Json(name = "action") val action: String? = null,
    @Json(name = "actionDtlType") val actionDtlType: String? = null,
    @Json(name = "actionDtlSubType") val actionDtlSubType: String? = null,
)
