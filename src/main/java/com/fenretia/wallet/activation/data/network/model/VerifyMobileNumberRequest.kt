/*
 * Request body carrying the SMS code, sent as the JSON field otpCode.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyMobileNumberRequest(@Json(name = "otpCode") val smsCode: String)
