/*
 * Holds one instrument record read from JSON by a Moshi-generated adapter; pixKey and email
 * default to null when their keys are absent.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import withdrawcommon.ApmInstrumentSubType

@JsonClass(generateAdapter = true)
internal data class ApmInstrument(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "subType") val subType: ApmInstrumentSubType,
    @Json(name = "customerId") val customerId: Long,
    @Json(name = "status") val status: Status,
    @Json(name = "countryId") val countryId: String,
    @Json(name = "pixKey") val pixKey: String? = null,
    @Json(name = "email") val email: String? = null,
) {
    /**
     * The JSON status string is matched to these constant names.
     */
    enum class Status {
        NOT_VERIFIED,
        UNKNOWN,
    }
}
