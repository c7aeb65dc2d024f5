/*
 * Response pairing a token with an iframe URL; both are required and non-null, and both can be
 * reassigned.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardPinUrlResponse(
    @Json(name = "token") var token: String,
    @Json(name = "iframeUrl") var iframeUrl: String,
)
