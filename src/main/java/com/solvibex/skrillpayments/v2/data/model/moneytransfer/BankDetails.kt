/*
 * Holds a bank account's details as seven non-null strings, parsed by a Moshi adapter generated
 * for this class from the key named in each Json annotation.
 */
package com.solvibex.skrillpayments.v2.data.model.moneytransfer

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
