/*
 * Carries an optional status code and merchant scan reference, both nullable, so either JSON key
 * may be absent or null.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KycDocumentsStatusParameters(
    @Json(name = "statusCode") val statusCode: String?,
    @Json(name = "merchantIdScanReference") val merchantIdScanReference: String?
)
