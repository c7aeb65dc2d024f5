/*
 * Holds one team's name, score and jerseys; each is nullable, so an absent or null JSON key leaves
 * that field null.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse

@JsonClass(generateAdapter = true)
data class TeamResponse(
  @Json(name =  "name") val name: String?,
  @Json(name = "score") val score: Int?,
  @Json(name = "jerseys") val jerseys: List<JerseyResponse>?
)
