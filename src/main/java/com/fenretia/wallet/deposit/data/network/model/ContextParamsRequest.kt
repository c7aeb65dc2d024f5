/*
 * Request body holding one required decimal balance threshold, sent in JSON under the key
 * balanceThreshold.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ContextParamsRequest(
    @Json(name = "balanceThreshold") val balanceThreshold: BigDecimal
)
