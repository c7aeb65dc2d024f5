/*
 * Holds an apiKey and an accountId; apiKey may be null, accountId may not.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credentials3ds(
    @Json(name = "apiKey") val apiKey: String?,
    @Json(name = "accountId") val accountId: String
)
