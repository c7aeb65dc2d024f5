/*
 * Holds a mobile number and a text skip-prefix flag, which defaults to "true" when omitted.
 */
package com.solvibex.skrillpayments.v2.data.model.me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileNumberData @JvmOverloads constructor(
    @Json(name = "mobileNumber")
    val mobileNumber: String?,
    @Json(name = "skipPhonePrefix")
    val skipPhonePrefix: String? = "true"
)
