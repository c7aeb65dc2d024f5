package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.LoyaltyTier

/**
 * VIP info model
 * @param vipLevel Vip level
 */
@JsonClass(generateAdapter = true)
data class VipInfo(
    @Json(name = "vipLevel") val vipLevel: LoyaltyTier? = null
)
