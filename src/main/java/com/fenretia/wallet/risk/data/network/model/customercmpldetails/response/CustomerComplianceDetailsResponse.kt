/*
 * Response wrapping the list of compliance fields found under the JSON key requiredInformation;
 * the list itself must be present and non-null.
 */
package com.fenretia.wallet.risk.data.network.model.customercmpldetails.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CustomerComplianceDetailsResponse(
    @Json(name = "requiredInformation")
    val requiredFields: List<CustomerComplianceFieldResponse>
)
