/*
 * One compliance field: a required id plus an optional list of values, which stays null when the
 * JSON has no values key.
 */
package com.fenretia.wallet.risk.data.network.model.customercmpldetails.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CustomerComplianceFieldResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "values")
    val values: List<ComplianceValueResponse>? = null
)
