/*
 * Holds the token and iframe URL from a JSON response, and both must be non-null strings.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardPinUrlResponse(

    @Json(name = "token")
    var token: String,

    @Json(name = "iframeUrl")
    var iframeUrl: String
)
