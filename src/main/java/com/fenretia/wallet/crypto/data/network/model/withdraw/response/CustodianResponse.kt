/*
 * Moshi-mapped network model holding a custodian's id and name, both required non-null strings.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustodianResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
)
