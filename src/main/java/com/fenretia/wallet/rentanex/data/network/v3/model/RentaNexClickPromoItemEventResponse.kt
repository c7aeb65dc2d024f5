/*
 * Network model for a clicked promo item event: three nullable strings, each read from the JSON
 * key of the same name and null when that key is missing.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexClickPromoItemEventResponse(
    @Json(name = "action")
    val action: String? = null,
    @Json(name = "actionDtlType")
    val actionDtlType: String? = null,
    @Json(name = "actionDtlSubType")
    val actionDtlSubType: String? = null
)
