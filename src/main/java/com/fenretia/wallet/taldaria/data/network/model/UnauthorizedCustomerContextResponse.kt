/*
 * Carries only a required attribute map and no customer ID, read from JSON by Moshi.
 */
package com.fenretia.wallet.taldaria.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthorizedCustomerContextResponse(
    @Json(name = "customerAttributeData") val customerAttributeData: Map<String, Any>
)
