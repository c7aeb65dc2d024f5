/*
 * Holds a single eligibility value from JSON as a nullable string, so a missing key and an
 * explicit null both decode to null.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardEligibilityStatusResponse(
    @Json(name = "prepaidCardEligibility")
    val prepaidCardEligibility: String?
)
