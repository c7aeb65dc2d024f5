/*
 * Describes one purpose entry; associatedPurpose and lastUsed are required, while valueKey and
 * disclaimer may be omitted and default to null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurposeResponse(
    @Json(name = "valueKey") val valueKey: String? = null,
    @Json(name = "associatedPurpose") val associatedPurpose: String,
    @Json(name = "disclaimer") val disclaimer: DisclaimerResponse? = null,
    @Json(name = "lastUsed") val lastUsed: Boolean
)
