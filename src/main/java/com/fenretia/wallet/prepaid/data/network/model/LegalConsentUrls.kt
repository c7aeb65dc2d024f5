/*
 * Holds the consent document links read from the JSON keys TNC and E_DISCLOSURE, of which only TNC
 * is required.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalConsentUrls(
    @Json(name = "TNC")
    val tnc: String,
    @Json(name = "E_DISCLOSURE")
    val eDisclosure: String? = null
)
