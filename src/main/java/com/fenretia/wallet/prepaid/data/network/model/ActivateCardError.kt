/*
 * Holds the code, message and details list of a card-activation error body, as read from JSON.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateCardError(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "details")
    val attempts: List<String>
)
