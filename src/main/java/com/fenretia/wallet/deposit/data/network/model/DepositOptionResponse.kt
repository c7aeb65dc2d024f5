/*
 * Holds one deposit option as parsed from a JSON payload: its limits, fee, timing and the
 * instruments, banks, issuers, sub-options and disclaimers nested under it. Each property is bound
 * to its wire key by @Json, so Kotlin names can differ, as with the "optionType" key landing in
 * type. Every property is nullable and defaults to null, so a missing key gives null rather than
 * an error. Callers must null-check before use.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.FeeConfigurationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi's code generation builds an adapter for this class at compile time. That adapter fills
 * absent keys with the constructor defaults and reads each nested list or object with that type's
 * own adapter.
 */
@JsonClass(generateAdapter = true)
data class DepositOptionResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "optionType")
    val type: String? = null,
    @Json(name = "instrumentType")
    val instrumentType: String? = null,
    @Json(name = "processingTime")
    val processingTime: String? = null,
    @Json(name = "supportedPurpose")
    val supportedPurpose: String? = null,
    @Json(name = "limit")
    val limit: BigDecimal? = null,
    @Json(name = "fee")
    val fee: BigDecimal? = null,
    @Json(name = "feeUnit")
    val feeUnit: String? = null,
    @Json(name = "limitCurrencyUnit")
    val limitCurrencyUnit: String? = null,
    @Json(name = "instruments")
    val instruments: List<DepositInstrumentResponse>? = null,
    @Json(name = "disclaimers")
    val disclaimers: List<DisclaimerResponse>? = null,
    @Json(name = "remainingLimits")
    val remainingLimits: DepositLimitsResponse? = null,
    @Json(name = "totalLimits")
    val totalLimits: DepositLimitsResponse? = null,
    @Json(name = "includeCountries")
    val includeCountries: List<String>? = null,
    @Json(name = "maxInstrumentsCount")
    val maxInstrumentsCount: Int? = null,
    @Json(name = "banks")
    val banks: List<DepositBankResponse>? = null,
    @Json(name = "issuers")
    val issuers: List<DepositIssuerResponse>? = null,
    @Json(name = "subOptions")
    val subOptions: List<DepositSubOptionResponse>? = null,
    @Json(name = "minAmount")
    val minAmount: InstrumentAmountResponse? = null,
    @Json(name = "maxAmount")
    val maxAmount: InstrumentAmountResponse? = null,
    @Json(name = "subOptionsListSupported")
    val subOptionsListSupported: Boolean? = null,
    @Json(name = "limitMaxCase")
    val limitMaxCase: String? = null,
    @Json(name = "isGlobalCollectSupported")
    val isGlobalCollectSupported: Boolean? = null,
    @Json(name = "lastUsedAmount")
    val lastUsedAmount: InstrumentAmountResponse? = null,
    @Json(name = "paymentOptionInstrumentType")
    val paymentOptionInstrumentType: String? = null,
    @Json(name = "feeConfiguration")
    val feeConfiguration: FeeConfigurationResponse? = null
)
