/*
 * Error body with a required code string and a required details object, read through
 * PrepaidCreateSessionExceptionJsonAdapter.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCreateSessionException(
    @Json(name = "code") val code: String,
    @Json(name = "details") val details: PrepaidExceptionDetails
)
