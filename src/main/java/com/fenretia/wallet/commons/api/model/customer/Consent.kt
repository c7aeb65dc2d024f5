/*
 * Holds one consent record, whose single optional type is decoded from JSON.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consent(
        @Json(name = "type") val type: String? = null
)
