/*
 * Describes one level by its name and the benefits it grants; both are required in JSON.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LevelDescriptionResponse(
    @Json(name = "level") val name: String,
    @Json(name = "benefits") val benefits: List<BenefitResponse>
)
