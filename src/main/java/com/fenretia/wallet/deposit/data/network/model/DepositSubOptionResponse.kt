/*
 * Carries an id, code, name, language and required-field list read from JSON; every property is
 * nullable and defaults to null, so absent keys stay null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DepositSubOptionResponse(
    @Json(name = "id") val id: BigDecimal? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "language") val language: String? = null,
    @Json(name = "requiredFields") val requiredFields: List<DepositRequiredFieldResponse>? = null
)
