/*
 * Holds a crypto address, currency and network, all non-null strings, each sent under a JSON key
 * equal to its property name.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCryptoAddressRequest(
    @Json(name = "cryptoAddress") val cryptoAddress: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "network") val network: String
)
