/*
 * Holds one customer account as decoded from JSON, with each property read from the JSON key given
 * in its @Json annotation. Every property has a default, so any key may be missing from a payload
 * without failing construction.
 */
package com.fenretia.wallet.commons.api.model.customer

import app.enums.LegalEntityType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "balance") val balance: BigDecimal? = null,
    @Json(name = "displayBalance") val displayBalance: BigDecimal? = null,
    @Json(name = "currency") val currencyId: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "availableBalance") val availableBalance: BigDecimal? = null,
    @Json(name = "displayAvailableBalance") val displayAvailableBalance: BigDecimal? = null,
    @Json(name = "autoWithdrawalAvailableBalance") val autoWithdrawalAvailableBalance: BigDecimal? = null,
    @Json(name = "company") val company: LegalEntityType? = null
)
