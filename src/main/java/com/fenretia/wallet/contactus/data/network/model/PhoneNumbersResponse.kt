/*
 * Holds the list of contact phone entries together with an integer waiting time, both required in
 * the JSON.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumbersResponse(
    @Json(name = "phoneNumbers")
    val phoneNumbers: List<PhoneNumberItemResponse>,
    @Json(name = "waitingTime")
    val waitingTime: Int
)
