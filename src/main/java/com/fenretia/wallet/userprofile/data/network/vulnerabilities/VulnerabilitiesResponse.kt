package com.fenretia.wallet.userprofile.data.network.vulnerabilities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The vulnerability options the customer can declare, grouped, with the customer's current
 * selection and free-text support needs.
 */
@JsonClass(generateAdapter = true)
data class VulnerabilitiesResponse(
    @Json(name = "vulnerabilityGroups") val vulnerabilityGroups: List<VulnerabilityGroupResponse> = emptyList(),
    @Json(name = "selectedVulnerabilities") val selectedVulnerabilities: List<String> = emptyList(),
    @Json(name = "additionalSupportNeeds") val additionalSupportNeeds: String? = null
)

/**
 * One group of options under a header; each option is named by its vulnerability id.
 */
@JsonClass(generateAdapter = true)
data class VulnerabilityGroupResponse(
    @Json(name = "name") val name: String,
    @Json(name = "vulnerabilities") val vulnerabilities: List<VulnerabilityResponse> = emptyList()
)

@JsonClass(generateAdapter = true)
data class VulnerabilityResponse(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String
)
