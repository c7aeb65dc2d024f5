/*
 * Groups promotion restrictions into an anyOf list and an allOf list; each is nullable and null
 * when its key is absent.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionRestrictionsResponse(
    @Json(name = "anyOf")
    val anyOf: List<PromotionRestrictionResponse>? = null,
    @Json(name = "allOf")
    val allOf: List<PromotionRestrictionResponse>? = null,
)
