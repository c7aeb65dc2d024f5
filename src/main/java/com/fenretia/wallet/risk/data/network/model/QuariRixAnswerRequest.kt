/*
 * Carries a list of QuariRixAnswer entries and an optional providerSessionId that defaults to null
 * when omitted.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuariRixAnswerRequest(
    @Json(name = "answers") val answers: List<QuariRixAnswer>?,
    @Json(name = "providerSessionId") val providerSessionId: String? = null
)
