/*
 * Describes a JSON response in which status is the only non-null field. The ids, process id,
 * challenge list, SCA details, error and payload may be null, and those with defaults may also be
 * absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.fenretia.wallet.activation.api.model.ScaEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model4.SubmissionStatus

/**
 * The JSON key "scaDetails" fills the property scaEvent, so the code name differs from the wire
 * name.
 */
@JsonClass(generateAdapter = true)
data class WithdrawCryptoResponse(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "slipId") val slipId: Long? = null,
    @Json(name = "processId") val processId: String? = null,
    @Json(name = "status") val status: SubmissionStatus,
    @Json(name = "challenge") val challenge: List<String>?,
    @Json(name = "scaDetails") val scaEvent: ScaEvent?,
    @Json(name = "errorMessage") val errorMessage: RiskProviderErrorResponse?,
    @Json(name = "payload") val payload: Payload? = null
)
