/*
 * Holds one support phone entry. All four String properties are non-null with no defaults, so the
 * adapter requires every key.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumberItemResponse(
    @Json(name = "countryIsoCode")
    val countryIsoCode: String,
    @Json(name = "countryName")
    val countryName: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String,
    @Json(name = "workingTime")
    val workingTime: String
)
