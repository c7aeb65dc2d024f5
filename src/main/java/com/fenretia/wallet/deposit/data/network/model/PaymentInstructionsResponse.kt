/*
 * Wraps the required list found under the JSON key instructions, which a dedicated Moshi adapter
 * parses.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInstructionsResponse(
    @Json(name = "instructions")
    val instructions: List<PaymentInstructionDetailsResponse>
)
