/*
 * Response with a status, a question list and a provider session id, all nullable; questionsType
 * also has a null default, which the adapter applies when its key is absent.
 */
package com.fenretia.wallet.risk.data.network.model

import com.fenretia.wallet.commons.api.model.kyc.QuariRixQuestion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuariRixResponse(
    @Json(name = "status") val status : String?,
    @Json(name = "questions") val questions : List<QuariRixQuestion>?,
    @Json(name = "providerSessionId") val providerSessionId: String?,
    @Json(name = "questionsType") val questionsType: String? = null,
)
