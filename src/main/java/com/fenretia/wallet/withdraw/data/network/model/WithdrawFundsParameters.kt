/*
 * Models the body of a withdraw-funds request for Moshi, with each property tied to a JSON key of
 * the same name. Every property has a default, so callers can build an instance from only the
 * fields they have.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The two Long ids default to 0 and cannot be null. Every other property defaults to null,
 * including the consents list.
 */
@JsonClass(generateAdapter = true)
data class WithdrawFundsParameters(
    @Json(name = "customerId") val customerId: Long = 0L,
    @Json(name = "withdrawOption") val withdrawOption: String? = null,
    @Json(name = "amount") val amount: BigDecimal? = null,
    @Json(name = "displayFeeAmount") val displayFeeAmount: BigDecimal? = null,
    @Json(name = "instrumentId") val instrumentId: Long = 0L,
    @Json(name = "purpose") val purpose: String? = null,
    @Json(name = "documentId") val documentId: String? = null,
    @Json(name = "accountId") val accountId: String? = null,
    @Json(name = "incomeSource") val incomeSource: String? = null,
    @Json(name = "language") val language: String? = null,
    @Json(name = "consents") val consents: List<ConsentRequestParameters>? = null,
    @Json(name = "processingCurrency") val processingCurrency: String? = null,
    @Json(name = "processingTime") val processingTime: String? = null
)
