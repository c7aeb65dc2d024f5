/*
 * Holds one payment option name with its threshold date, which is kept as an unparsed string.
 * Neither field is nullable.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCasePaymentOptionResponse(
    @Json(name = "optionName")
    val optionName: String,
    @Json(name = "thresholdDate")
    val thresholdDate: String
)
