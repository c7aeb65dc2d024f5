/*
 * Holds two required contestant entries read from the JSON keys home and away; Moshi maps it
 * through a dedicated JsonAdapter instead of reflection.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.common.ContestantResponse

@JsonClass(generateAdapter = true)
public data class ContestantsResponse(
    @Json(name = "home")
    val home: ContestantResponse,
    @Json(name = "away")
    val away: ContestantResponse
)
