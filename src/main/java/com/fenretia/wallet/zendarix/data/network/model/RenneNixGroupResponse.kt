/*
 * Wraps an optional list of trusted merchant entries read from the trustedMerchants key.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenneNixGroupResponse(
    @Json(name = "trustedMerchants")
    val trustedMerchants: List<RenneNixResponse>?
)
