/*
 * Holds a customer ID and a free-form attribute map, both required when Moshi reads this type from
 * JSON.
 */
package com.fenretia.wallet.taldaria.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerContextResponse(
    @Json(name = "customerId") val customerId: String,
    @Json(name = "customerAttributeData") val customerAttributeData: Map<String, Any>
)
