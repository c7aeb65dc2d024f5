/*
 * Moshi-backed request body carrying only the required "scaDetails" object.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMoneyFinalizeRequestV2(
    @Json(name = "scaDetails")
    val scaDetails: ScaDetails
)
