/*
 * Holds the single isValid flag, which falls back to false when the JSON leaves it out.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ValidateCryptoAddressResponse(
  @Json(name = "isValid")
  public val isValid: Boolean = false,
)
