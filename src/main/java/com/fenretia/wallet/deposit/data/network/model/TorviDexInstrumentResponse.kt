/*
 * Holds an instrument's id and label as read from JSON; both keys are required.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TorviDexInstrumentResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val label: String
)
