/*
 * Holds a list of phone entries and a waiting time, and both properties are non-null with no
 * defaults.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumbersResponse(
    @Json(name = "phoneNumbers")
    val phoneNumbers: List<PhoneNumberItemResponse>,
    @Json(name = "waitingTime")
    val waitingTime: Int
)
