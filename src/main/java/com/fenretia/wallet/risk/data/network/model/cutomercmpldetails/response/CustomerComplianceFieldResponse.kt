/*
 * Describes one required compliance field by id, with an optional list of allowed values that
 * defaults to null when absent.
 */
package com.fenretia.wallet.risk.data.network.model.cutomercmpldetails.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerComplianceFieldResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "values")
    val values: List<ComplianceValueResponse>? = null,
)
