/*
 * Moshi-serializable pair of strings, rel and href, both required and read from keys of the same
 * names.
 */
package com.fenretia.wallet.risk.data.network.model.bav.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnLink(
    @Json(name = "rel")
    val rel: String,
    @Json(name = "href")
    val href: String
) {
    companion object
}
