/*
 * Request body holding challengeInput and the chosen AuthMethod as challengeOption; the JsonClass
 * annotation makes Moshi use PrepaidCardVirtualDetailsChallengeRequestJsonAdapter for it.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.AuthMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardVirtualDetailsChallengeRequest(
    @Json(name = "challengeInput") val challengeInput: String,
    @Json(name = "challengeOption") val challengeOption: AuthMethod
)
