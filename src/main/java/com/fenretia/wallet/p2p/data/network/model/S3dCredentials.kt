/*
 * Holds three required strings read from JSON under the same names; none has a default, so each
 * must arrive.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class S3dCredentials(
    @Json(name = "apiKey")
    val apiKey: String,
    @Json(name = "accountId")
    val accountId: String,
    @Json(name = "channelId")
    val channelId: String
)
