/*
 * Request body that carries a single consent flag, serialized by Moshi under the JSON name
 * consent.
 */
package com.fenretia.wallet.risk.data.network.model.ustaxreports

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxReportConsentRequest(
    @Json(name = "consent")
    val consent: Boolean
)
