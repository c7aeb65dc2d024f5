/*
 * Holds the reply to a crypto withdrawal, where only status is required. The scaEvent property
 * maps to the JSON key "scaDetails".
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import withdrawcommon.WithdrawCryptoStatus

@JsonClass(generateAdapter = true)
data class WithdrawCryptoResponse(
    @param:Json(name = "id")
    val id: Long?,
    @param:Json(name = "status")
    val status: WithdrawCryptoStatus,
    @param:Json(name = "challenge")
    val challenge: List<String?>?,
    @param:Json(name = "scaDetails")
    val scaEvent: ScaEvent?,
    @param:Json(name = "errorMessage")
    val errorMessage: RiskProviderErrorResponse?
)
