/*
 * Holds the reply to a direct send as Moshi reads it: a numeric id plus optional status text,
 * redirection, a 3DS challenge payload, discount and consent warning. Every property has a
 * default, so any JSON key may be missing.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendDirectResponse(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "fundingDepositId")
    val fundingDepositId: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "statusDetail")
    val statusDetail: String? = null,
    @Json(name = "redirection")
    val redirection: RedirectionResponse? = null,
    @Json(name = "paysafe3dsChallengePayload")
    val sdkChallengePayload: String? = null,
    @Json(name = "discount")
    val discountResponse: DiscountResponse? = null,
    @Json(name = "consentWarningMessage")
    val warningMessageResponse: WarningMessageResponse? = null,
)
