/*
 * Progress through a process: the neighbouring step names, either of which may be null, and the
 * list of all steps.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessProgressDetailsResponse(
    @Json(name = "previousStepName")
    val previousStepName: String?,
    @Json(name = "nextStepName")
    val nextStepName: String?,
    @Json(name = "allSteps")
    val allSteps: List<String>
)
