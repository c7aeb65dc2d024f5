/*
 * Holds one consent record with an optional type, read and written under the key type by both Gson
 * and Moshi.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consent(
    @SerializedName(value = "type")
    @Json(name = "type")
    val type: String? = null
)
