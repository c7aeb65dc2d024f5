/*
 * Models the card validation reply; both fields are nullable because the adapter leaves an absent
 * key as null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardValidationResponse(
    @Json(name = "actionAllowed") val actionAllowed: Boolean?,
    @Json(name = "disclaimer") val disclaimer: DisclaimerResponse?
)
