/*
 * Body of a reply to a case, carrying one required message text.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyMyCaseRequest(
    @Json(name = "messageBody")
    val messageBody: String
)
