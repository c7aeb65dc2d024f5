/*
 * Response model that pairs tokenRefId (the JSON key "dpanRef") with a nullable walletId and a
 * required WalletType.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.WalletType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardTokenRefIdResponse(
    @Json(name = "dpanRef")
    val tokenRefId: String,
    @Json(name = "walletId")
    val walletId: String?,
    @Json(name = "walletType")
    val walletType: WalletType,
)
