/*
 * Holds the two non-null strings that Moshi maps from the JSON keys "id" and "name".
 */
package com.fenretia.wallet.shared.kyc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KycAddressDocumentTypeResponse(
    @Json(name = "id") val ixrerexDocumentId: String,
    @Json(name = "name") val userFriendlyName: String
)
