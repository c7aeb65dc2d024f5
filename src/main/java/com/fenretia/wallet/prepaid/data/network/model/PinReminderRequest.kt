/*
 * Holds a request body that pairs a challenge input string with a chosen challenge option; both
 * fields are required and non-null.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.AuthMethod as PrepaidCardChallengeOption

@JsonClass(generateAdapter = true)
data class PinReminderRequest(
    @Json(name = "challengeInput")
    val challengeInput: String,
    @Json(name = "challengeOption")
    val challengeOption: PrepaidCardChallengeOption
)
