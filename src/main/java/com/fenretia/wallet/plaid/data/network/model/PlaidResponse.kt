/*
 * Holds the outcome of a Plaid request. id, instrumentVerified and instrumentId have defaults for
 * absent keys, while status has no default and reads as null when missing.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaidResponse(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "status")
    val status: String?,

    @Json(name = "instrumentVerified")
    val isInstrumentVerified: Boolean = false,

    @Json(name = "instrumentId")
    val instrumentId: String = ""
) {
    companion object {
    }
}
