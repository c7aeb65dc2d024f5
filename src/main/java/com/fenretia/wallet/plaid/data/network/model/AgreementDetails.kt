/*
 * Pairs an account holder with a bank account. Moshi's generated adapter rejects payloads where
 * either one is missing or null.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementDetails(
    @Json(name = "accountHolder") val accountHolder: AccountHolder,
    @Json(name = "bankAccount") val bankAccount: BankAccount
)
