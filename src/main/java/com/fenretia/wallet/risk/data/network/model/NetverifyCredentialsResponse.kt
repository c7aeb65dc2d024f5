package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null ixrerexMobileSession both give null here.
 */
@JsonClass(generateAdapter = true)
data class NetverifyCredentialsResponse(
    @Json(name = "ixrerexMobileSession")
    val ixrerexMobileSession: IxrerexMobileSession?
)
