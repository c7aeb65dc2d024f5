/*
 * Request body carrying the single required email field.
 */
package com.fenretia.wallet.activation.data.network.model.suppressaccount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuppressAccountRequest(
    @Json(name = "email")
    val email: String
)
