/*
 * Request body for adding a bank account: countryId is required, the account fields default to
 * empty strings and type defaults to "bank-account", and @JvmOverloads gives Java callers matching
 * constructors.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddBankAccountRequest @JvmOverloads constructor(
    @Json(name = "countryId") val countryId: String,
    @Json(name = "iban") val iban: String = "",
    @Json(name = "swift") val swift: String = "",
    @Json(name = "accountNumber") val accountNumber: String = "",
    @Json(name = "bankCode") val bankCode: String = "",
    @Json(name = "type") val type: String = "bank-account"
)
