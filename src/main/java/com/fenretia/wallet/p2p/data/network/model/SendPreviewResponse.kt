/*
 * Holds a send preview decoded from JSON by Moshi: amounts, limits, rate and upload amount as
 * BigDecimal, plus the currency, fee and payment details, required actions and consents.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Every property except transactionPurpose has a non-null default. A key missing from the JSON
 * therefore gives zero, an empty string or list, or a new FeeDetails or PayWith, while
 * transactionPurpose falls back to null.
 */
@JsonClass(generateAdapter = true)
data class SendPreviewResponse(
    @Json(name = "customerAmount")
    val customerAmount: BigDecimal = BigDecimal.ZERO,

    @Json(name = "customerCurrency")
    val customerCurrency: String = "",

    @Json(name = "bruttoCustomerAmount")
    val bruttoCustomerAmount: BigDecimal = BigDecimal.ZERO,

    @Json(name = "minAmount")
    val minAmount: BigDecimal = BigDecimal.ZERO,

    @Json(name = "maxAmount")
    val maxAmount: BigDecimal = BigDecimal.ZERO,

    @Json(name = "fxRate")
    val fxRate: BigDecimal = BigDecimal.ZERO,

    @Json(name = "feeDetails")
    val feeDetails: FeeDetails = FeeDetails(),

    @Json(name = "payWith")
    val payWith: PayWith = PayWith(),

    @Json(name = "uploadAmount")
    val uploadAmount: BigDecimal = BigDecimal.ZERO,

    @Json(name = "isRecipientUnregistered")
    val isRecipientUnregistered: Boolean = false,

    @Json(name = "requiredActions")
    val requiredActions: List<RequiredAction> = emptyList(),

    @Json(name = "transactionPurpose")
    val transactionPurpose: String? = null,

    @Json(name = "consents")
    val consents: List<ConsentResponse> = emptyList()
)
