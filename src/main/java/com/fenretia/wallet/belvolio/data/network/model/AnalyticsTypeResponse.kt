package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Analytics amount for one type.
 *
 * @property name - name of the type
 * @property amount - amount of the type
 * @property key - key of the type
 */
@JsonClass(generateAdapter = true)
public data class AnalyticsTypeResponse(
    @Json(name = "name") val name: String,
    @Json(name = "amount") val amount: String,
    @Json(name = "key") val key: String
)
