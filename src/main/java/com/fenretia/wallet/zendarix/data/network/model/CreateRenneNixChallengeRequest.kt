/*
 * Request body carrying sid and a balance identifier, which is sent under the JSON key "balance".
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateRenneNixChallengeRequest(
    @Json(name = "sid") val sid: String,
    @Json(name = "balance") val balanceId: String,
)
