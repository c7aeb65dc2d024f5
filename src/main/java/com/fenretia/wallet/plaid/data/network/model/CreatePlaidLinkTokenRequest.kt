/*
 * Request body with one required, non-null Android package name field.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePlaidLinkTokenRequest(
    @Json(name = "androidPackageName")
    val androidPackageName: String
)
