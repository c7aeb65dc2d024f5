/*
 * One limit read from JSON: a required BigDecimal threshold and a consumed amount that defaults to
 * null when the key is absent.
 */
package com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class LimitInfo(
    @Json(name = "threshold")
    val threshold: BigDecimal,
    @Json(name = "consumed")
    val consumed: BigDecimal? = null
)
