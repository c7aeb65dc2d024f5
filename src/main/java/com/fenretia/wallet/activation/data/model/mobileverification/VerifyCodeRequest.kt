/*
 * Holds one required verificationCode string, mapped to the JSON key of the same name.
 */
package com.fenretia.wallet.activation.data.model.mobileverification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCodeRequest internal constructor(
    @Json(name = "verificationCode") internal val verificationCode: String,
)
