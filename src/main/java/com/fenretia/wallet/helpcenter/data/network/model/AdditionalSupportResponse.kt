/*
 * Response body for additional support availability; all three fields are non-null, so parsing
 * fails if any is absent or null.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalSupportResponse(
    @Json(name = "hasActiveSupportCase") val hasActiveSupportCase: Boolean,
    @Json(name = "callUsWaitingTime") val callUsWaitingTime: Int,
    @Json(name = "messageUsWaitingTime") val messageUsWaitingTime: Int,
)
