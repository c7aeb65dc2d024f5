/*
 * Holds an apply response's card id, which has no default and must appear.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardApplyV2Response(
        @Json(name = "cardId")
        val cardId: String,
)
