/*
 * Holds the purpose list and default disclaimer from a response; both may be absent and then
 * default to null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurposePickerResponse(
    @Json(name = "purposes") val purposes: List<PurposeResponse>? = null,
    @Json(name = "defaultDisclaimer") val defaultDisclaimer: DisclaimerResponse? = null
)
