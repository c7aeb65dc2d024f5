/*
 * Holds the optional paysafecash link from a JSON response, which is null when the key is absent.
 */
package com.solvibex.skrillpayments.v2.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedLinksResponse(
    @Json(name = "paysafecashUrl") val paysafecashUrl: String? = null
)
