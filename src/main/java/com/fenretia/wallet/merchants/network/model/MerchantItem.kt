/*
 * One merchant entry: name, light and dark theme image URLs, redirect URL, payment method strings
 * and an optional promotion; every field may be null when missing from JSON.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantItem(
    @Json(name = "name") val name: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "darkThemeImageUrl") val darkThemeImageUrl: String?,
    @Json(name = "redirectUrl") val redirectUrl: String?,
    @Json(name = "paymentMethods") val paymentMethods: List<String>?,
    @Json(name = "promotion") val promotion: MerchantPromotionResponse?
)
