/*
 * Request body with a required name string and a required DepositPayload, both using the same JSON
 * key names.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositMonitorRequest(
    @Json(name = "name") val name: String,
    @Json(name = "payload") val payload: DepositPayload
)
