/*
 * Card data with two required strings, the last digits and a display name, mapped by Moshi.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardResource(
    @Json(name = "cardLastDigits") val cardLastDigits: String,
    @Json(name = "cardDisplayName") val cardDisplayName: String,
)
