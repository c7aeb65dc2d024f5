/*
 * Optional fields of a link verification reply; a missing linkToken takes its non-null declared
 * default, while the other three missing keys become null.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaidLinkVerificationResponse(
    @Json(name = "requestId") val requestId: String? = null,
    @Json(name = "expiration") val expiration: String? = null,
    @Json(name = "linkToken") val linkToken: String? = "",
    @Json(name = "plaid") val plaid: PlaidData? = null,
)
