package com.fenretia.wallet.deposit.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.PreviewFeeConfigurationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi generates the adapter for this preview, so a key missing from the JSON takes the default
 * below instead of failing. An absent "requiresCvv" decodes as false, but an explicit JSON null
 * still gives null. Amounts are BigDecimal so decimal values keep their exact digits, and the 3DS
 * fields map from "fenretia3dsCredentials" and "threeDSAction".
 */
@JsonClass(generateAdapter = true)
data class DepositPreviewResponse(
    @Json(name = "displayCustomerAmount")
    val displayCustomerAmount: BigDecimal? = null,
    @Json(name = "displayBalanceIncreaseAmount")
    val displayBalanceIncreaseAmount: BigDecimal? = null,
    @Json(name = "displayFeeAmount")
    val displayFeeAmount: BigDecimal? = null,
    @Json(name = "displayMaxAmount")
    val displayMaxAmount: BigDecimal? = null,
    @Json(name = "amountEur")
    val amountEur: BigDecimal? = null,
    @Json(name = "feeAmountEur")
    val feeAmountEur: BigDecimal? = null,
    @Json(name = "customerCurrency")
    val customerCurrency: String? = null,
    @Json(name = "paysafe3dsCredentials")
    val credentials3ds: Credentials3dsResponse? = null,
    @Json(name = "displayProviderCurrency")
    val displayProviderCurrency: String? = null,
    @Json(name = "displayProviderAmount")
    val displayProviderAmount: BigDecimal? = null,
    @Json(name = "displayProviderFeeAmount")
    val displayProviderFeeAmount: BigDecimal? = null,
    @Json(name = "displayCustFxRate")
    val displayCustFxRate: BigDecimal? = null,
    @Json(name = "availableProcessingCurrencies")
    val availableProcessingCurrencies: List<String>? = null,
    @Json(name = "disclaimers")
    val disclaimers: List<DisclaimerResponse>? = null,
    @Json(name = "consents")
    val consents: List<PreviewConsentResponse>? = null,
    @Json(name = "oneTapPaymentConsented")
    val oneTapPaymentConsented: Boolean? = null,
    @Json(name = "feeConfiguration")
    val feeConfiguration: PreviewFeeConfigurationResponse? = null,
    @Json(name = "threeDSAction")
    val threeDsAction: String? = null,
    @Json(name = "requiresCvv")
    val requiresCvv: Boolean? = false,
)
