/*
 * Response model in which the key "customerResource" maps to userAddress and "cardNetwork" maps to
 * prepaidCardNetwork. All five properties are non-null, and four of them are typed by other model
 * classes.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.CardNetwork
import app.cards3.TokenProvider2 as TokenProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardTokenizationDataResponse(
    @Json(name = "opaquePaymentCard")
    val opaquePaymentCard: String,
    @Json(name = "cardNetwork")
    val prepaidCardNetwork: CardNetwork,
    @Json(name = "tokenProvider")
    val tokenProvider: TokenProvider,
    @Json(name = "customerResource")
    val userAddress: PrepaidCardUserAddress,
    @Json(name = "cardResource")
    val cardResource: PrepaidCardResource,
)
