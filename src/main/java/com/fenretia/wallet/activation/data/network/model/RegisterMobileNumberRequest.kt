/*
 * Request body that carries one required mobile number under the key "mobileNumber".
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterMobileNumberRequest(
    @Json(name = "mobileNumber")
    val mobileNumber: String,
)
