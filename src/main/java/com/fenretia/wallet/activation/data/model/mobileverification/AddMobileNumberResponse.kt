/*
 * Holds an optional mobileNumber that stays null when its JSON key is absent.
 */
package com.fenretia.wallet.activation.data.model.mobileverification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMobileNumberResponse(
    @Json(name = "mobileNumber") val mobileNumber: String? = null,
)
