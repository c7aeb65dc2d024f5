/*
 * Compliance form payload read by Moshi's generated adapter; only elements is required, and absent
 * buttonText, staticElements or navConfig become null, an empty list and null.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkComplianceFormResponse(
    @Json(name = "elements") val elements: List<NetworkComplianceField>,
    @Json(name = "buttonText") val buttonText: String? = null,
    @Json(name = "staticElements") val staticElements: List<NetworkComplianceField> = emptyList(),
    @Json(name = "navConfig") val navConfig: NetworkNavConfig? = null
)
