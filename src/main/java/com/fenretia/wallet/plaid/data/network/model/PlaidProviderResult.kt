/*
 * Holds one provider result record as read from or written to JSON. Every property is nullable,
 * keyed by its own name, and has a default, so any key may be absent. A missing id becomes an
 * empty string, while an explicit JSON null stays null.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaidProviderResult(
    @Json(name = "id") val id: String? = "",
    @Json(name = "customerId") val customerId: Long? = null,
    @Json(name = "bankId") val bankId: Long? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "institutionId") val institutionId: String? = null,
    @Json(name = "institutionName") val institutionName: String? = null,
    @Json(name = "accountId") val accountId: String? = null,
    @Json(name = "errorCode") val errorCode: String? = null,
    @Json(name = "errorType") val errorType: String? = null,
    @Json(name = "errorMessage") val errorMessage: String? = null,
    @Json(name = "linkSessionId") val linkSessionId: String? = null,
    @Json(name = "latest") val latest: Boolean? = null
)
