/*
 * Holds a card expiry month and year decoded from JSON, and each defaults to zero when its key is
 * absent.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardExpiryResponse(
    @Json(name = "expiryMonth")
    val expiryMonth: Int = 0,

    @Json(name = "expiryYear")
    val expiryYear: Int = 0
)
