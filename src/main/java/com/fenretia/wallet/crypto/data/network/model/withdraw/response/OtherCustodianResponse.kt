/*
 * Identifies another custodian by a single required id string read from the key id.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherCustodianResponse(
    @Json(name = "id")
    val id: String
)
