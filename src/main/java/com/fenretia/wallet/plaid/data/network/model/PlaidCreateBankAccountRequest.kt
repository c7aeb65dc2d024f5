/*
 * Request body carrying a public token, link success metadata and a string session id; all three
 * are non-null and have no defaults.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.pelleza.link.result.LinkSuccessMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaidCreateBankAccountRequest(
    @Json(name = "plaidPublicToken")
    val plaidPublicToken: String,

    @Json(name = "plaidMetadata")
    val plaidMetadata: LinkSuccessMetadata,

    @Json(name = "sessionId")
    val sessionId: String
)
