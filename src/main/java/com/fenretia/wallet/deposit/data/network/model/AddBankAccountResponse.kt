/*
 * Holds the JSON body returned after a bank account is added, decoded by Moshi into one immutable
 * data class whose nested Amount, Address and LimitsResponse types carry the amounts, address and
 * limits. Two JSON keys differ from the Kotlin names: "id" fills instrumentId and "bankStreet1"
 * fills bankStreet.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses a property's default whenever its key is absent. Properties without a
 * default (quickCheckout, fee, displayFee and every Amount, Address and LimitsResponse field) must
 * be present and non-null, or decoding fails with a JsonDataException. Only supportedPurpose
 * accepts a JSON null.
 */
@JsonClass(generateAdapter = true)
data class AddBankAccountResponse(
    @Json(name = "type") val type: String = "",
    @Json(name = "id") val instrumentId: String = "",
    @Json(name = "firstName") val firstName: String = "",
    @Json(name = "lastName") val lastName: String = "",
    @Json(name = "bankName") val bankName: String = "",
    @Json(name = "quickCheckout") val quickCheckout: Boolean,
    @Json(name = "disabled") val disabled: Boolean = false,
    @Json(name = "insertTime") val insertTime: String = "",
    @Json(name = "primary") val primary: Boolean = false,
    @Json(name = "instrumentMinAmount") val instrumentMinAmount: Amount,
    @Json(name = "instrumentMaxAmount") val instrumentMaxAmount: Amount,
    @Json(name = "fee") val fee: Double,
    @Json(name = "displayFee") val displayFee: Double,
    @Json(name = "feeUnit") val feeUnit: String = "",
    @Json(name = "maxAmount") val maxAmount: Amount,
    @Json(name = "iban") val iban: String = "",
    @Json(name = "accountNumber") val accountNumber: String = "",
    @Json(name = "bankCode") val bankCode: String = "",
    @Json(name = "supportedPurpose") val supportedPurpose: String? = null,
    @Json(name = "address") val address: Address,
    @Json(name = "joint") val joint: Boolean = false,
    @Json(name = "promoted") val promoted: Boolean = false,
    @Json(name = "limitMaxCase") val limitMaxCase: String = "",
    @Json(name = "accountHolderName") val accountHolderName: String = "",
    @Json(name = "bankStreet1") val bankStreet: String = "",
    @Json(name = "isLastUsed") val isLastUsed: Boolean = false,
    @Json(name = "name") val name: String = "",
    @Json(name = "displayInstrumentMaxAmount") val displayInstrumentMaxAmount: Amount,
    @Json(name = "displayInstrumentMinAmount") val displayInstrumentMinAmount: Amount,
    @Json(name = "remainingLimits") val remainingLimits: LimitsResponse,
    @Json(name = "totalLimits") val totalLimits: LimitsResponse
)
