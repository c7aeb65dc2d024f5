/*
 * Holds the four optional string fields of a PIN retrieval reply; each is read from the JSON key
 * of the same name and is null when absent.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinRetrievalResponse(

    @Json(name = "rel")
    val rel: String? = null,

    @Json(name = "href")
    val href: String? = null,

    @Json(name = "retrievalId")
    val retrievalId: String? = null,

    @Json(name = "verificationStatus")
    val verificationStatus: String? = null
)
