/*
 * Pairs a key with its display label; both strings must be present.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @param:Json(name = "key")
    val key: String,
    @param:Json(name = "label")
    val label: String,
)
