/*
 * Holds one error the server reports against a form field: its message and the field's name.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldError(
    @Json(name = "error")
    val error: String,
    @Json(name = "field")
    val `field`: String
)
