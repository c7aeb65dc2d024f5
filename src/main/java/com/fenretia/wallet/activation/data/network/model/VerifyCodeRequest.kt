/*
 * Request body holding one required verification code, sent under the key verificationCode.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCodeRequest(
    @Json(name = "verificationCode") val verificationCode: String,
)
