/*
 * Holds optional next and previous form steps; each is null when omitted or sent as JSON null.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkNavConfig(@Json(name = "nextStep")
val nextStep: NetworkStep? = null, @Json(name = "previousStep")
val previousStep: NetworkStep? = null) {
}
