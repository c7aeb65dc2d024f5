/*
 * Wraps a list of personal info fields, serialized as a JSON object under the key fields.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardPersonalInfo(
    @Json(name = "fields")
    val fields: List<PrepaidCardPersonalInfoField>
)
