package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Provides data model for my-cases payment option **/
@JsonClass(generateAdapter = true)
data class MyCasePaymentOptionResponse(
    @Json(name = "optionName") val optionName: String,
    @Json(name = "thresholdDate") val thresholdDate: String
)
