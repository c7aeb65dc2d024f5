/*
 * JSON model with two optional strings, type and domain, both defaulting to null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositPayload(
    @Json(name = "type") val type: String? = null,
    @Json(name = "domain") val domain: String? = null
)
