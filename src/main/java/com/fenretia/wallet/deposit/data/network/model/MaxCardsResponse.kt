/*
 * Holds two optional card counts, verified and notVerified, read from JSON and null when absent.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaxCardsResponse(
    @Json(name = "verified") val verified: Int? = null,
    @Json(name = "notVerified") val notVerified: Int? = null
)
