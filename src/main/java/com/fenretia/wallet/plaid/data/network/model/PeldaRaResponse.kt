/*
 * Pairs a bank account id and a consent status with optional agreement details; id defaults to 0
 * and status to CONSENT_PENDING.
 */
package com.fenretia.wallet.plaid.data.network.model

import app.consent.ConsentState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeldaRaResponse(
    @Json(name = "bankAccountId")
    val id: Long = 0,
    @Json(name = "status")
    val status: ConsentState = ConsentState.CONSENT_PENDING,
    @Json(name = "details")
    val details: AgreementDetails?
)
