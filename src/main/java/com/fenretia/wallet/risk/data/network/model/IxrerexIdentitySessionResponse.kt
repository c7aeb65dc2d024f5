/*
 * Holds the three required strings returned when an identity session is created, each read from
 * its same-named JSON key.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxrerexIdentitySessionResponse(
    @Json(name = "customerInternalReference") val customerInternalReference: String,
    @Json(name = "sdkToken") val sdkToken: String,
    @Json(name = "workflowExecutionId") val workflowExecutionId: String
)
