/*
 * Request body with a CVV, an authentication id and an SDK type, all three required non-null
 * strings in JSON.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class S3dAuthRequest(
    @Json(name = "cvv") val cvv: String,
    @Json(name = "authenticationId") val authenticationId: String,
    @Json(name = "s3dSdkType") val s3dSdkType: String
)
