/*
 * Holds a withdrawal preview reply as Moshi reads it from JSON. It carries the withdraw-permission
 * and purpose-required flags, fee and FX amounts as BigDecimal, income source options, consents,
 * fee details and processing-currency choices.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.PreviewFeeConfigurationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi's generated adapter uses each property's default when its JSON key is absent, so missing
 * flags read as false and missing lists as empty. daysForProcessing has no default, so a reply
 * without it fails to parse instead of giving a value.
 */
@JsonClass(generateAdapter = true)
data class WithdrawFundsPreviewResponse(
    @Json(name = "permissionToWithdraw")
    val isPermissionToWithdraw: Boolean = false,
    @Json(name = "purposeRequired")
    val isPurposeRequired: Boolean = false,
    @Json(name = "fxFactor")
    val fxFactor: BigDecimal? = null,
    @Json(name = "displayFeeAmount")
    val displayFeeAmount: BigDecimal? = null,
    @Json(name = "feeAmount")
    val feeAmount: BigDecimal? = null,
    @Json(name = "stamp")
    val stamp: String? = null,
    @Json(name = "incomeSourceOptions")
    val incomeSourceOptions: List<String> = emptyList(),
    @Json(name = "daysForProcessing")
    val daysForProcessing: Int,
    @Json(name = "displayFxRate")
    val displayFxRate: BigDecimal? = null,
    @Json(name = "processingCurrency")
    val processingCurrency: String? = null,
    @Json(name = "consents")
    val consents: List<ConsentResponse> = listOf(),
    @Json(name = "complexFee")
    val complexFee: ComplexFeeResponse? = null,
    @Json(name = "feeConfiguration")
    val feeConfiguration: PreviewFeeConfigurationResponse? = null,
    @Json(name = "displayFxConvertedAmount")
    val displayFxConvertedAmount: BigDecimal? = null,
    @Json(name = "supportedProcessingCurrencies")
    val supportedProcessingCurrencies: List<String> = listOf()
)
