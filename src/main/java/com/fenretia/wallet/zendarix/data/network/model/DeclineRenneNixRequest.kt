/*
 * Request body carrying only the required sid string, written under the key sid.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeclineRenneNixRequest(
    @Json(name = "sid")
    val sid: String
)
