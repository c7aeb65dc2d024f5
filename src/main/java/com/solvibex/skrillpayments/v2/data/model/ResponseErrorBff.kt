/*
 * Moshi model of an error body whose required error key holds an Error.
 */
package com.solvibex.skrillpayments.v2.data.model

import com.fenretia.wallet.networking.model.Error
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseErrorBff(
    @Json(name = "error")
    val error: Error
)
