/*
 * Holds the bank details returned for a bank-transfer deposit: every text field may be null or
 * absent, while disclaimers must always be present.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankTransferDetailResponse(
    @Json(name = "accountHolder") val accountHolder: String?,
    @Json(name = "accountNumber") val accountNumber: String?,
    @Json(name = "bankName") val bankName: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "iban") val iban: String?,
    @Json(name = "payReference") val payReference: String?,
    @Json(name = "providerAmount") val providerAmount: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "swift") val swift: String?,
    @Json(name = "bankCode") val bankCode: String?,
    @Json(name = "disclaimers") val disclaimers: List<DisclaimerResponse>
)
