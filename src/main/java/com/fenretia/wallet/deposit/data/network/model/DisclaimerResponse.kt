/*
 * Holds a disclaimer's key, type and priority. The priority arrives under the JSON key
 * disclaimerPrio, and any absent field stays null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisclaimerResponse(
    @Json(name = "disclaimerKey")
    val  disclaimerKey: String? = null,
    @Json(name = "disclaimerType")
    val  disclaimerType: String? = null,
    @Json(name = "disclaimerPrio")
    val  disclaimerPriority: Int? = null
)
