/*
 * Request body holding one required string, sent under the JSON key merchantIdScanReference.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetAddressDocInProgressRequest constructor(@Json(name = "merchantIdScanReference") val merchantIdScanReference: String)
