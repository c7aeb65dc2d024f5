/*
 * Holds one JSON link entry: optional rel and href strings, null when the keys are absent.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkResponse(
    @Json(name = "rel") val rel: String? = null,
    @Json(name = "href") val href: String? = null
)
