/*
 * Carries one required action name, written to and read from the JSON key name.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionRequest(
    @Json(name = "name") val name: String
)
