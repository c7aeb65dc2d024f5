package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*

{
    "id": "1",
    "name": "Driver license"
}

* */
@JsonClass(generateAdapter = true)
data class KycDocumentTypeResponse(
    @Json(name = "id") val ixrerexDocumentId: String,
    @Json(name = "name") val userFriendlyName: String
)
