/*
 * JSON model for one available card action: the action, which defaults to CardAction.UNKNOWN, the
 * required verification methods, and an optional map from PinFlow to string.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.CardAction
import app.cards3.PinFlow
import app.cards3.VerificationMethod

@JsonClass(generateAdapter = true)
data class PrepaidCardAvailableAction(
    @Json(name = "action") val action: CardAction = CardAction.UNKNOWN,
    @Json(name = "requirements") val requirements: List<VerificationMethod>,
    @Json(name = "validations") val validations: Map<PinFlow, String>? = null,
)
