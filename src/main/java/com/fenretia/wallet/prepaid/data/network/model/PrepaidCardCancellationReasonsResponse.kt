/*
 * Response holding a required list of FeedbackReason items, read from the JSON key reasons.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.FeedbackReason

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardCancellationReasonsResponse(@Json(name = "reasons") val reasons: List<FeedbackReason>)
