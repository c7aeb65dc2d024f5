/*
 * Server reply that lists tax report entries under reportInfos, together with whether the user has
 * given consent.
 */
package com.fenretia.wallet.risk.data.network.model.ustaxreports

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxReportsResponse(
    @Json(name = "reportInfos")
    val reports: List<TaxReportResponse>,
    @Json(name = "userConsent")
    val userConsent: Boolean
)
