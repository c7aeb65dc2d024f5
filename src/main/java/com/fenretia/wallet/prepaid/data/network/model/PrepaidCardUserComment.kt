/*
 * Pairs a list of FeedbackReason values with an optional note; additionalInfo has no default, so
 * callers must pass it even when it is null.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.FeedbackReason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardUserComment(
    @Json(name = "cancellationReasons") val cancellationReasons: List<FeedbackReason>,
    @Json(name = "additionalInfo") val additionalInfo: String?
)
