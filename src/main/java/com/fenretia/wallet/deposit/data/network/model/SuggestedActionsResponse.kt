/*
 * Wraps the list of suggested actions, which is found in JSON under the key suggestedActions.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedActionsResponse(
    @Json(name = "suggestedActions") val actions: List<SuggestedActionDetailsResponse>
)
