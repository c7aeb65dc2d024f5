/*
 * Describes the JSON body of a deposit request. Amount, optionType, successUrl, failureUrl and
 * language must be given, and all other properties default to null. Several property names differ
 * from their JSON keys; for example, failureUrl is sent as failURL.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi generates an adapter for this class. Because the required properties have no defaults,
 * decoding JSON that lacks one of them fails.
 */
@JsonClass(generateAdapter = true)
data class DepositFundsUploadRequest(
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "optionType")
    val optionType: String,
    @Json(name = "instrumentId")
    val instrumentId: String? = null,
    @Json(name = "successURL")
    val successUrl: String,
    @Json(name = "failURL")
    val failureUrl: String,
    @Json(name = "cvv")
    val cvv: String? = null,
    @Json(name = "purpose")
    val purpose: String? = null,
    @Json(name = "additionalInstrumentData")
    val additionalInstrumentData: Map<String, Any>? = null,
    @Json(name = "deviceFingerprintingId")
    val deviceFingerprintId: String? = null,
    @Json(name = "accountCurrency")
    val accountCurrency: String? = null,
    @Json(name = "designatedMerchantId")
    val designatedMerchantId: String? = null,
    @Json(name = "language")
    val language: String,
    @Json(name = "consents")
    val consents: List<ConsentRequest>? = null,
    @Json(name = "browserData")
    val browserData: BrowserDataRequest? = null,
    @Json(name = "mobile3DSVersionSupported")
    val mobile3dsVersionSupported: BigDecimal? = null,
    @Json(name = "context")
    val context: ContextRequest? = null
)
