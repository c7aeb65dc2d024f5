/*
 * Holds one deposit instrument as decoded from a JSON response by Moshi, with nested response
 * types for verification, amounts, limits, disclaimer, purpose picker and fee configuration. Each
 * JSON key maps to the property of the same name, except "num", which is read into number. Nearly
 * every property is nullable and defaults to null, so a payload that leaves out any key still
 * decodes, and callers must handle the missing case. The class has no logic of its own; it only
 * carries the decoded values.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.FeeConfigurationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The generated adapter uses these Kotlin defaults when a key is absent. Fee is the one non-null
 * property: a missing fee becomes BigDecimal -1, so a caller cannot tell that from an explicit -1
 * in the payload, while an explicit JSON null for fee makes Moshi's generated adapter throw
 * instead. IsLastUsed is the only var, so it can be changed after decoding, and the change also
 * shows through any other reference to the same object.
 */
@JsonClass(generateAdapter = true)
data class DepositInstrumentResponse(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "primary")
    val primary: Boolean? = null,

    @Json(name = "bankName")
    val bankName: String? = null,

    @Json(name = "brand")
    val brand: String? = null,

    @Json(name = "accountNumber")
    val accountNumber: String? = null,

    @Json(name = "bankCode")
    val bankCode: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "country")
    val country: String? = null,

    @Json(name = "verification")
    val verification: DepositVerificationResponse? = null,

    @Json(name = "limitMaxCase")
    val limitMaxCase: String? = null,

    @Json(name = "perTransactionLimit")
    val perTransactionLimit: InstrumentAmountResponse? = null,

    @Json(name = "displayInstrumentMaxAmount")
    val displayInstrumentMaxAmount: InstrumentAmountResponse? = null,

    @Json(name = "joint")
    val joint: Boolean? = null,

    @Json(name = "promoted")
    val promoted: Boolean? = null,

    @Json(name = "accountType")
    val accountType: String? = null,

    @Json(name = "cardType")
    val cardType: String? = null,

    @Json(name = "remainingLimits")
    val remainingLimits: DepositLimitsResponse? = null,

    @Json(name = "totalLimits")
    val totalLimits: DepositLimitsResponse? = null,

    @Json(name = "accountHolderName")
    val accountHolderName: String? = null,

    @Json(name = "bankStreet1")
    val bankStreet1: String? = null,

    @Json(name = "isLastUsed")
    var isLastUsed: Boolean? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "instrumentMinAmount")
    val instrumentMinAmount: InstrumentAmountResponse? = null,

    @Json(name = "instrumentMaxAmount")
    val instrumentMaxAmount: InstrumentAmountResponse? = null,

    @Json(name = "disclaimer")
    val disclaimer: DisclaimerResponse? = null,

    @Json(name = "fee")
    val fee: BigDecimal = BigDecimal.valueOf(-1),

    @Json(name = "feeUnit")
    val feeUnit: String? = null,

    @Json(name = "supportedPurpose")
    val supportedPurpose: String? = null,

    @Json(name = "bin")
    val bin: String? = null,

    @Json(name = "num")
    val number: String? = null,

    @Json(name = "plaidReconnectLinkToken")
    val plaidReconnectLinkToken: String? = null,

    @Json(name = "lastUsedAmount")
    val lastUsedAmount: InstrumentAmountResponse? = null,

    @Json(name = "isLastUsedPurposeForGambling")
    val isLastUsedPurposeForGambling: Boolean? = null,

    @Json(name = "purposePicker")
    val purposePicker: PurposePickerResponse? = null,

    @Json(name = "expiry")
    val expiry: String? = null,

    @Json(name = "storeReason")
    val storeReason: String? = null,

    @Json(name = "nickname")
    val nickname: String? = null,

    @Json(name = "feeConfiguration")
    val feeConfiguration: FeeConfigurationResponse? = null,
)
