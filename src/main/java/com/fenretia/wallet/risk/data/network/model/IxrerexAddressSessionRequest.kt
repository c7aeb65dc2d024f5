/*
 * Request body carrying required document type names and an optional trigger value, mapped to JSON
 * by Moshi.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IxrerexAddressSessionRequest(
    @Json(name = "docTypes") val docTypes: List<String>,
    @Json(name = "kycTrigger") val kycTrigger: String?
)
