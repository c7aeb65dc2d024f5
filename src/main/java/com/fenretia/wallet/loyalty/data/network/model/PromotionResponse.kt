/*
 * Models a promotion JSON object with nine fields, each optional and defaulting to null, so an
 * object missing any key still parses. The action, image and restrictions fields hold nested
 * response objects, and daysLeft, isEligible and showExcludedMerchants stay null when absent.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionResponse(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "daysLeft")
    val daysLeft: Int? = null,
    @Json(name = "isEligible")
    val isEligible: Boolean? = null,
    @Json(name = "showExcludedMerchants")
    val showExcludedMerchants: Boolean? = null,
    @Json(name = "action")
    val action: PromotionActionResponse? = null,
    @Json(name = "image")
    val image: PromotionImageResponse? = null,
    @Json(name = "restrictions")
    val restrictions: PromotionRestrictionsResponse? = null
)
