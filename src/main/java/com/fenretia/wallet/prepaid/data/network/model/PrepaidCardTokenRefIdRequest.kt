/*
 * Request body whose tokenRefId property is sent under the JSON key dpanRef, alongside walletId
 * and walletType.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardTokenRefIdRequest(
    @Json(name = "dpanRef") val tokenRefId: String,
    @Json(name = "walletId") val walletId: String,
    @Json(name = "walletType") val walletType: String,
)
