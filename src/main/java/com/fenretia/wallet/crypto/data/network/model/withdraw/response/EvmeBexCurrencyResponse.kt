/*
 * Holds one currency's code, its list of networks and optional maintenance data, which is null
 * unless supplied.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeBexCurrencyResponse(
    @Json(name = "currency")
    val currencyCode: String,
    @Json(name = "networks")
    val networks: List<NetworkResponse>,
    @Json(name = "maintenance")
    val maintenance: WithdrawMaintenanceResponse? = null,
)
