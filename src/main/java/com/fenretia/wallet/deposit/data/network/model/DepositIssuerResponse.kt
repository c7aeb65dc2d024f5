/*
 * Holds a deposit issuer's optional id and name, both null when absent, with Moshi generating its
 * adapter.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositIssuerResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null
)
