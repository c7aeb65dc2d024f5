/*
 * A Moshi-mapped account holder record. All six string fields read same-named JSON keys and become
 * null when a key is absent or null.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountHolder(
    @Json(name = "names") val names: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "province") val province: String?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "phone") val phone: String?
)
