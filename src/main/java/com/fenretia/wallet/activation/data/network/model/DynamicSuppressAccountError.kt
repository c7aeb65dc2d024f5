/*
 * Holds an error code and message with localized SuppressAccountErrorInfoResponse details, all
 * non-null; Moshi generates its JSON adapter from the annotation.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.fenretia.wallet.activation.api.model.SuppressAccountErrorInfoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicSuppressAccountError(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "localizedError")
    val localizedError: SuppressAccountErrorInfoResponse
)
