/*
 * Holds a disclaimer read from the network: description, highlight text, a url and a navigation id
 * and type, each optional and null when the key is absent.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexItemDetailsDisclaimerResponse(
        @Json(name = "description") val description: String? = null,
        @Json(name = "highlight") val highlight: String? = null,
        @Json(name = "url") val url: String? = null,
        @Json(name = "navigationId") val navigationId: String? = null,
        @Json(name = "navigationType") val navigationType: String? = null
)
