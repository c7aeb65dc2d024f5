/*
 * Carries one required id string taken from the JSON key id.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteRateAlertResponse(
  @field:Json(name = "id")
  val id: String
)
