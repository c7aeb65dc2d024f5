/*
 * Response body holding a single required string id.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaidCreateBankAccountResponse(
    @Json(name = "id")
    val id: String
)
