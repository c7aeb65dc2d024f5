/*
 * JSON body with one required string field, serialized under the key cryptoCurrency.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoBonusSignUpRequest(
    @Json(name = "cryptoCurrency")
    val cryptoCurrency: String
)
