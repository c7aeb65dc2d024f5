/*
 * Carries an optional addressUrl string, which defaults to null when absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payload(
    @Json(name = "addressUrl")
    val addressUrl: String? = null
)
