/*
 * Finalize response read by Moshi. id defaults to empty and status defaults to UNKNOWN when
 * absent, while the challenge payload, whose JSON key differs from its property name, stays
 * nullable.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sendmoney.SendMoneyStatus

@JsonClass(generateAdapter = true)
data class SendMoneyFinalizeResponseV2(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "paysafe3dsChallengePayload")
    val fenretia3dsChallengePayload: String? = null,
    @Json(name = "status")
    val status: SendMoneyStatus = SendMoneyStatus.UNKNOWN,
    @Json(name = "receiveMoneyUrl")
    val receiveMoneyUrl: String? = null
)
