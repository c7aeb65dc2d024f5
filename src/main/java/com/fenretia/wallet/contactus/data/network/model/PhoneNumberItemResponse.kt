/*
 * Holds one contact phone entry read from JSON: country code and name, the number and its working
 * time, all as required non-null strings.
 */
package com.fenretia.wallet.contactus.data.network.model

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
