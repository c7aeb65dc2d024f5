/*
 * Request body reporting whether a notification was shown; isShown defaults to true when omitted.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceivedNotificationRequest(
    @Json(name = "isShown") val isShown: Boolean = true
)
