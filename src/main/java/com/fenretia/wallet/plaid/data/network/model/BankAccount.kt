/*
 * Holds one bank account as read from JSON, with all four fields optional, so a key that is absent
 * or null gives null.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccount(
    @Json(name = "accountNumber")
    val accountNumber: String?,
    @Json(name = "bankName")
    val bankName: String?,
    @Json(name = "branchTransitNumber")
    val branchTransitNumber: String?,
    @Json(name = "institutionNumber")
    val institutionNumber: String?
)
