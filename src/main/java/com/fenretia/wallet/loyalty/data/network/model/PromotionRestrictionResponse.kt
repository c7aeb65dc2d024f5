/*
 * Holds one promotion restriction decoded from JSON; every property is nullable and defaults to
 * null when its key is absent.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionRestrictionResponse(
    @Json(name = "completed")
    val completed: Boolean? = null,
    @Json(name = "priority")
    val priority: Int? = null,
    @Json(name = "restriction")
    val restriction: String? = null,
)
