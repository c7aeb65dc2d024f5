/*
 * Holds one icon as two required strings, keyed svg and png in JSON.
 */
package com.fenretia.wallet.loyalty.data.network.model.dorveno

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconUrlResponse(
    @Json(name = "svg") val svg: String,
    @Json(name = "png") val png: String
)
