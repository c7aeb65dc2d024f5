/*
 * Holds one withdrawable currency code together with its network identifiers, read from JSON by
 * Moshi.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class WithdrawCryptoCurrency(
    @Json(name = "currencyCode") val currencyCode: String,
    @Json(name = "networks") val networks: List<String>,
)
