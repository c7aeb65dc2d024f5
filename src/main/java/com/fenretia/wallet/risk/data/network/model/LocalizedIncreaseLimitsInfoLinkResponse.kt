/*
 * Carries one optional URL string; its null default lets a response without the key still
 * deserialize.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedIncreaseLimitsInfoLinkResponse(
    @Json(name = "howToVerifyAccountUrl")
    val howToVerifyAccountUrl: String? = null
)
