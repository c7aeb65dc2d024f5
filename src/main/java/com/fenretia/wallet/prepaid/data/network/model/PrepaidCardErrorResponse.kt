/*
 * Wraps a required ActivateCardError, decoded from the error key of a JSON reply.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardErrorResponse(
    @Json(name = "error")
    val error: ActivateCardError
)
