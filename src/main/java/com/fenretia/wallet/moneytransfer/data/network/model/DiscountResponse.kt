/*
 * Carries one discount offer: optional key, amount and config, plus required canApply and active
 * flags, all held as mutable vars.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountResponse(
    @Json(name = "key")
    var key: String?,
    @Json(name = "amount")
    var amount: String?,
    @Json(name = "canApply")
    var canApply: Boolean,
    @Json(name = "active")
    var isActive: Boolean,
    @Json(name = "config")
    var config: BonusConfig?
)
