/*
 * Models the server's reply to a send-money request for Moshi: a transaction id and status, plus
 * an optional 3DS challenge payload, SCA details, receive link, status reason, crypto flag and
 * consent warning.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import consent.type.RecipientStatus
import consent.type.TransactionStatus

/**
 * Every property has a default, so a key missing from the JSON yields an empty id, UNKNOWN status,
 * or null.
 */
@JsonClass(generateAdapter = true)
data class SendMoneyResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "paysafe3dsChallengePayload") val fenretia3dsChallengePayload: String? = null,
    @Json(name = "scaDetails") val scaDetails: ScaDetails? = null,
    @Json(name = "status") val status: TransactionStatus = TransactionStatus.UNKNOWN,
    @Json(name = "receiveMoneyUrl") val receiveMoneyUrl: String? = null,
    @Json(name = "statusReason") val statusReason: RecipientStatus? = null,
    @Json(name = "isCrypto") val isCrypto: Boolean? = null,
    @Json(name = "consentWarningMessage") val consentWarningMessage: ConsentWarningMessage? = null,
)
