/*
 * Request body wrapping a single required string under the JSON key value.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionDetailsRequest constructor(@Json(name = "value") val value: String)
