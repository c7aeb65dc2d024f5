/*
 * Response holding three required strings (customer reference, SDK token, workflow execution id);
 * none may be absent or null when parsed.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IxrerexAddressSessionResponse(
  @Json(name = "customerInternalReference") val customerInternalReference: String,
  @Json(name = "sdkToken") val sdkToken: String,
  @Json(name = "workflowExecutionId") val workflowExecutionId: String,
)
