/*
 * Holds a count read from the numberOfRecords JSON key, or 0 when the key is absent.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnseenMessagesResponse(
    @Json(name = "numberOfRecords")
    val numberOfRecords: Int = 0
)
