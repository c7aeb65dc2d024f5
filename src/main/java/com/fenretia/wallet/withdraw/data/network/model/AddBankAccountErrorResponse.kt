/*
 * Error body returned when adding a bank account fails; the JSON key parameter fills the property
 * field.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddBankAccountErrorResponse(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "parameter") val field: String,
)
