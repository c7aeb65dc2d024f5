/*
 * Request payload pairing a form type string with a CalreVanBody; both are non-null and required
 * when read.
 */
package com.fenretia.wallet.risk.data.network.model.pep.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalreVanRequest(
    @Json(name = "formType") val formType: String,
    @Json(name = "formBody") val formBody: CalreVanBody
)
