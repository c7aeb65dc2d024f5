/*
 * Request body sending a crypto address with its currency and network for validation, each as a
 * required string.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCryptoAddressRequest(
    @Json(name = "cryptoAddress")
    val cryptoAddress: String,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "network")
    val network: String
)
