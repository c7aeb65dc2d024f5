/*
 * Holds the server's reply after an APM instrument is added; maskedPixKey is the only nullable
 * field, and no field has a default.
 */
package com.fenretia.wallet.withdraw.data.network.model

import withdrawcommon.ApmInstrumentSubType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddApmInstrumentResponse(
    @Json(name = "subType") val subType: ApmInstrumentSubType,
    @Json(name = "customerId") val customerId: Long,
    @Json(name = "status") val status: String,
    @Json(name = "countryId") val countryId: String,
    @Json(name = "maskedPixKey") val maskedPixKey: String?,
)
