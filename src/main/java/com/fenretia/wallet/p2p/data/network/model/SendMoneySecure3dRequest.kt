/*
 * Carries the fields sent for a send-money 3-D Secure step. All seven are optional and default to
 * null, so a caller fills only the ones it has.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMoneySecure3dRequest(
    @Json(name = "md") val md: String? = null,
    @Json(name = "paRes") val paRes: String? = null,
    @Json(name = "dynamicDescriptor") val dynamicDescriptor: String? = null,
    @Json(name = "cvv") val cvv: String? = null,
    @Json(name = "authenticationId") val authenticationId: String? = null,
    @Json(name = "senderId") val senderId: String? = null,
    @Json(name = "requestMoneyId") val requestMoneyId: String? = null,
)
