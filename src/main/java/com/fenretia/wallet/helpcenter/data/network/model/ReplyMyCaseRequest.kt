/*
 * Request body holding a single required messageBody string, serialized by Moshi.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyMyCaseRequest(
    @Json(name = "messageBody") val messageBody: String,
)
