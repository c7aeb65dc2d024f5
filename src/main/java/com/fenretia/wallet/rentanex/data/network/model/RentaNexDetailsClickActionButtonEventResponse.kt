/*
 * Carries an action with its detail type and subtype, each an optional JSON string that defaults
 * to null when absent.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexDetailsClickActionButtonEventResponse(
    @Json(name = "action") val action: String? = null,
    @Json(name = "actionDtlType") val actionDtlType: String? = null,
    @Json(name = "actionDtlSubType") val actionDtlSubType: String? = null,
)
