/*
 * Wraps one required, non-null status string read from the JSON field status.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidBalanceRequirement(
    @Json(name = "status")
    val status: String
)
