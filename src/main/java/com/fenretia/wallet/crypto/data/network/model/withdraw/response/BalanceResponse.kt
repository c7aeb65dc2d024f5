/*
 * Carries a balance name and an available amount already formatted as a string; both fields are
 * nullable and default to null when their keys are absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceResponse(
    @Json(name = "balanceName")
    val balanceName: String? = null,
    @Json(name = "displayAvailableAmount")
    val displayAvailableAmount: String? = null
)
