/*
 * Holds a country id and first address line read from countryId and addressLine1, each with a
 * default when absent.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "countryId")
    val countryId: String = "",
    @Json(name = "addressLine1")
    val addressLine: String = ""
)
