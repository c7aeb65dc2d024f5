/*
 * Request body for adding a mobile number, with both fields required non-null strings in JSON.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMobileNumberRequest(
    @Json(name = "mobileNumber") val mobileNumber: String,
    @Json(name = "skipPhonePrefix") val skipPhonePrefix: String
)
