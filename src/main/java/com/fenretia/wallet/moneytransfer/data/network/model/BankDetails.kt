/*
 * Holds a bank account's holder, number, bank code, IBAN, SWIFT code, bank name and currency, each
 * a required non-null string read from the same-named JSON key.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankDetails(
    @Json(name = "accountHolder") val accountHolder: String,
    @Json(name = "accountNumber") val accountNumber: String,
    @Json(name = "bankCode") val bankCode: String,
    @Json(name = "iban") val iban: String,
    @Json(name = "swift") val swift: String,
    @Json(name = "bankName") val bankName: String,
    @Json(name = "currency") val currency: String
)
