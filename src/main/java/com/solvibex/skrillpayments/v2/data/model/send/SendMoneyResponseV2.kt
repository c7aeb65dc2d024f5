/*
 * Models the send-money response body; every property has a default, so a missing key yields an
 * empty id, UNKNOWN status or null.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.solvibex.skrillpayments.v2.data.model.transactions.Redirection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sendmoney.SendMoneyStatus

/**
 * Keys come from the Json annotations, not from property names; the challenge payload property and
 * its key differ.
 */
@JsonClass(generateAdapter = true)
data class SendMoneyResponseV2 (
        @Json(name = "id") val id: String = "",
        @Json(name = "paysafe3dsChallengePayload") val fenretia3dsChallengePayload: String? = null,
        @Json(name = "redirection") val redirection: Redirection? = null,
        @Json(name = "scaDetails") val scaDetails: ScaDetails? = null,
        @Json(name = "status") val status: SendMoneyStatus = SendMoneyStatus.UNKNOWN,
        @Json(name = "receiveMoneyUrl") val receiveMoneyUrl: String? = null,
)
