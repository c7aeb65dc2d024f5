/*
 * Response describing an allowed value by an optional displayName and code, each null when absent
 * from the JSON.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositAllowedValueResponse(
    @Json(name = "displayName") val displayName: String? = null,
    @Json(name = "code") val code: String? = null
)
