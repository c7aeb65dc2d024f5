/*
 * Response to adding a mobile number; the number is optional and defaults to null.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMobileNumberResponse(
    @Json(name = "mobileNumber")
    val mobileNumber: String? = null
)
