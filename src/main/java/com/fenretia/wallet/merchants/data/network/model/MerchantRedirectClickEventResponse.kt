/*
 * Carries the "action" string of a merchant redirect click event, which may be null.
 */
package com.fenretia.wallet.merchants.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantRedirectClickEventResponse(
    @Json(name = "action") val action: String?,
)
