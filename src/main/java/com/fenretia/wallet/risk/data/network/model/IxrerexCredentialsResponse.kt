/*
 * Wraps a single IxrerexApiClientDetails that the JSON carries under the key "netverify".
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxrerexCredentialsResponse(
    @Json(name = "netverify") val ixrerexApiClientDetails: IxrerexApiClientDetails
)
