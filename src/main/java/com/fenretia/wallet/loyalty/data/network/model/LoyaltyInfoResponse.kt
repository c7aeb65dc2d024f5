/*
 * Models a JSON object with enrollment status, eligibility status and points, each optional and
 * defaulting to null when its key is absent.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyInfoResponse(
    @Json(name = "enrollmentStatus")
    val enrollmentStatus: String? = null,
    @Json(name = "eligibilityStatus")
    val eligibilityStatus: String? = null,
    @Json(name = "points")
    val points: Long? = null
)
