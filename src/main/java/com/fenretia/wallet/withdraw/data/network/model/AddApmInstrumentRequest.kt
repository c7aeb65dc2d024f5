/*
 * Describes the body sent to add an APM instrument for a customer; pixKey and email default to
 * null when they are not supplied.
 */
package com.fenretia.wallet.withdraw.data.network.model

import withdrawcommon.ApmInstrumentSubType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddApmInstrumentRequest(
    @Json(name = "customerId") val customerId: Long,
    @Json(name = "subType") val subType: ApmInstrumentSubType,
    @Json(name = "pixKey") val pixKey: String? = null,
    @Json(name = "email") val email: String? = null,
)
