/*
 * Holds two non-null strings, mobileNumber and skipPhonePrefix, that Moshi maps to JSON keys of
 * the same names.
 */
package com.fenretia.wallet.activation.data.model.mobileverification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMobileNumberRequest internal constructor(
    @Json(name = "mobileNumber") internal val mobileNumber: String,
    @Json(name = "skipPhonePrefix") internal val skipPhonePrefix: String,
)
