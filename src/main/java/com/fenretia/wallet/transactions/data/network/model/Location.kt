/*
 * Holds a nullable merchant name and address, each mapped to a JSON key of the same name.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Location(
    @Json(name = "merchantName")
    val merchantName: String?,
    @Json(name = "address")
    val address: String?,
)
