/*
 * Holds a maintenance window and two flags decoded from JSON; every field has a default, so a
 * missing key decodes to 0L or false.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoMaintenanceResponse(
    @Json(name = "startDate")
    val startDate: Long = 0L,
    @Json(name = "endDate")
    val endDate: Long = 0L,
    @Json(name = "hasRates")
    val hasRates: Boolean = false,
    @Json(name = "active")
    val isActive: Boolean = false
)
