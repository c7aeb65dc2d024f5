/*
 * Country configuration response whose supportedVendors list becomes null when the JSON omits it
 * or sets it to null.
 */
package com.fenretia.wallet.risk.data.network.model.bav.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import verification.VerificationProvider

@JsonClass(generateAdapter = true)
data class BavCountryConfigResponse(
    @Json(name = "supportedVendors")
    val supportedVendors: List<VerificationProvider>?
)
