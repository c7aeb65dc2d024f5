/*
 * Wraps the list of referral key entries from a network response.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ReferralKeysResponse(
    @Json(name = "keys") val keys: List<KeyResponse>
)
