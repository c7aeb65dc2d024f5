/*
 * Holds the secure device id from a set-PIN reply; null when absent.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPinResponse(
    @Json(name = "secure_device_id")
    val secureDeviceId: String? = null
)
