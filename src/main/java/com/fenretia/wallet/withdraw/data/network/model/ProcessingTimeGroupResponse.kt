/*
 * Holds one processing-time group for its adapter: two required strings, a required limit, and a
 * fee configuration that is null when the JSON has none.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.FeeConfigurationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProcessingTimeGroupResponse(
  @Json(name = "processingTime")
  val processingTime: String,
  @Json(name = "daysForProcessing")
  val daysForProcessing: String,
  @Json(name = "limit")
  val limit: LimitProcessingTimeResponse,
  @Json(name = "feeConfiguration")
  val feeConfiguration: FeeConfigurationResponse?,
)
