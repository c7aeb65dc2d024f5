/*
 * Maps the JSON key requiredInformation to requiredFields, a required list of compliance field
 * descriptions.
 */
package com.fenretia.wallet.risk.data.network.model.cutomercmpldetails.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerComplianceDetailsResponse(
    @Json(name = "requiredInformation")
    val requiredFields: List<CustomerComplianceFieldResponse>,
)
