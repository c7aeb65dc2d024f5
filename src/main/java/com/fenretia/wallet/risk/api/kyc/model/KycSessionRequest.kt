/*
 * Moshi-serialized request body holding a single kycTrigger string under the same JSON key.
 */
package com.fenretia.wallet.risk.api.kyc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KycSessionRequest(
    @Json(name = "kycTrigger") val kycTrigger: String
)
