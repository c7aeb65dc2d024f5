/*
 * Moshi-generated JSON model pairing an address document type's id with its display name.
 */
package com.fenretia.wallet.risk.api.kyc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KycAddressDocumentTypeResponse(
    @Json(name = "id") val ixrerexDocumentId: String,
    @Json(name = "name") val userFriendlyName: String
)
