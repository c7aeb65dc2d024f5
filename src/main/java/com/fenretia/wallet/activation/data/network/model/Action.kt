/*
 * Holds a proceed action and its text, both required, with optional SuppressAccountMetadata; Moshi
 * generates ActionJsonAdapter from it.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.activation.api.model.SuppressAccountMetadata

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "proceedAction")
    val proceedAction: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "metadata")
    val metadata: SuppressAccountMetadata?
)
