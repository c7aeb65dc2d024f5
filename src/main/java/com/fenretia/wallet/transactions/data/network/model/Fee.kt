/*
 * Pairs an optional amount with a fee type that falls back to FeeType.UNKNOWN when absent.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model6.FeeType

@JsonClass(generateAdapter = true)
data class Fee(
    @Json(name = "amount") val amount: Amount?,
    @Json(name = "type") val type: FeeType = FeeType.UNKNOWN
)
