/*
 * Carries the value submitted for a named form field, with both strings required.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldRequest(
    @Json(name = "field")
    val `field`: String,
    @Json(name = "value")
    val value: String
)
