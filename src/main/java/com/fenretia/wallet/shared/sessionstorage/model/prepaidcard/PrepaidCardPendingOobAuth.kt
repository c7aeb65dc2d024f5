/*
 * Session-storage model for a pending out-of-band authentication of a prepaid card transaction,
 * persisted as JSON with a nested card design.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is required and has no default, so the generated adapter fails on any missing
 * key.
 */
@JsonClass(generateAdapter = true)
public data class PrepaidCardPendingOobAuth(
    @Json(name = "authenticationId")
    val authenticationId: String,
    @Json(name = "merchantName")
    val merchantName: String,
    @Json(name = "txnAmount")
    val txnAmount: String,
    @Json(name = "txnCurrency")
    val txnCurrency: String,
    @Json(name = "cardLastFourDigits")
    val cardLastFourDigits: String,
    @Json(name = "cardBrand")
    val cardBrand: String,
    @Json(name = "cardDesign")
    val cardDesign: PrepaidCardDesign
)
