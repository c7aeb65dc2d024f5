/*
 * One choice for a compliance field, holding an id and a value string; both are required and
 * non-null.
 */
package com.fenretia.wallet.risk.data.network.model.customercmpldetails.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ComplianceValueResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "value")
    val value: String
)
