/*
 * Models one JSON action. proceedAction and text are required, and metadata may be null.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "proceedAction") val proceedAction: String,
    @Json(name = "text") val text: String,
    @Json(name = "metadata") val metadata: SuppressAccountMetadata?
)
