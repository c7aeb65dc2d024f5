/*
 * Moshi model of an address-validation result; a missing isValid field defaults to false.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ValidateCryptoAddressResponse(
    @Json(name = "isValid") val isValid: Boolean = false
)
