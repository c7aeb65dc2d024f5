package com.fenretia.wallet.userprofile.data.network.vulnerabilities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The full selection (vulnerability names) and the free-text support needs, sent together.
 */
@JsonClass(generateAdapter = true)
data class UpdateVulnerabilitiesRequest(
    @Json(name = "vulnerabilities") val vulnerabilities: List<String>,
    @Json(name = "additionalSupportNeeds") val additionalSupportNeeds: String
)
