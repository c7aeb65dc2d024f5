/*
 * Carries the single optional "action" string of a merchant redirect click event.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantRedirectClickEventResponse(
    @Json(name = "action")
    val action: String?
)
