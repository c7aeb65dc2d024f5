/*
 * Request body for finalizing a send: optional SCA details, CVV, fingerprinting id, request-money
 * id, warning consent and crypto flag.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields default to null; deviceFingerprintingId is var, so it can be set after construction.
 */
@JsonClass(generateAdapter = true)
data class SendMoneyFinalizeRequest(
    @Json(name = "scaDetails")
    val scaDetails: ScaDetails? = null,

    @Json(name = "cvv")
    val cvv: String? = null,

    @Json(name = "deviceFingerprintingId")
    var deviceFingerprintingId: String? = null,

    @Json(name = "requestMoneyId")
    val requestMoneyId: String? = null,

    @Json(name = "warningConsent")
    val warningConsent: WarningConsent? = null,

    @Json(name = "isCrypto")
    val isCrypto: Boolean? = null
)
