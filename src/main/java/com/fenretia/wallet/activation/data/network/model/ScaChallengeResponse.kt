/*
 * Holds the recipient of an SCA challenge reply, defaulting to an empty string.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScaChallengeResponse(
    @Json(name = "recipient")
    val recipient: String = ""
)
