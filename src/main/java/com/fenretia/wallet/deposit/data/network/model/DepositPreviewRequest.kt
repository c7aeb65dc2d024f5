/*
 * Describes a deposit preview request body: an amount, an option type and success and failure URLs
 * must be supplied, while the instrument, purpose, currency, entity, merchant and context fields
 * default to null when omitted.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi maps each property to the key in its Json annotation, so successUrl is stored under
 * "successURL" and failureUrl under "failURL".
 */
@JsonClass(generateAdapter = true)
public data class DepositPreviewRequest(
    @Json(name = "amount") public val amount: BigDecimal,
    @Json(name = "optionType") public val optionType: String,
    @Json(name = "instrumentId") public val instrumentId: String? = null,
    @Json(name = "successURL") public val successUrl: String,
    @Json(name = "failURL") public val failureUrl: String,
    @Json(name = "instrumentType") public val instrumentType: String? = null,
    @Json(name = "purpose") public val purpose: String? = null,
    @Json(name = "additionalInstrumentData") public val additionalInstrumentData: Map<String, Any>? = null,
    @Json(name = "accountCurrency") public val accountCurrency: String? = null,
    @Json(name = "legalEntity") public val legalEntity: String? = null,
    @Json(name = "designatedMerchantId") public val designatedMerchantId: String? = null,
    @Json(name = "processingCurrency") public val processingCurrency: String? = null,
    @Json(name = "context") public val context: ContextRequest? = null
)
