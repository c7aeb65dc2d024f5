/*
 * Request body for send-money options: an optional recipient email or mobile number, plus two
 * currency strings that have no defaults and must be supplied.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMoneyOptionsRequest(

    @Json(name = "recipientEmail")
    val recipientEmail: String? = null,

    @Json(name = "recipientMobileNumber")
    val recipientMobileNumber: String? = null,

    @Json(name = "currency")
    val currency: String,

    @Json(name = "accountCurrency")
    val accountCurrency: String
)
