/*
 * Models one id/value pair from a compliance response, where both keys must be present and
 * non-null.
 */
package com.fenretia.wallet.risk.data.network.model.cutomercmpldetails.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplianceValueResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "value")
    val value: String,
)
