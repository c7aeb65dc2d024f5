/*
 * Describes one withdrawal instrument as the server sends it in JSON: its identity, account
 * details, minimum and maximum limits, fee text, balances and processing time groups. Moshi maps
 * each JSON key named in @Json to its property. Because every property has a default, a key
 * missing from the payload becomes null, or an empty list for processingTimeGroups.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter for this class. Amounts and balances come in as strings, so any
 * numeric check needs parsing first. processingTimeGroups is non-nullable, so an explicit JSON
 * null there makes the adapter throw instead of using the empty default.
 */
@JsonClass(generateAdapter = true)
data class WithdrawFundsInstrumentResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "type")
    val instrumentType: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "nickname")
    val nickname: String? = null,
    @Json(name = "accountNumber")
    val accountNumber: String? = null,
    @Json(name = "minAmount")
    val minAmount: String? = null,
    @Json(name = "displayMinAmount")
    val displayMinAmount: String? = null,
    @Json(name = "minCurrency")
    val minCurrency: String? = null,
    @Json(name = "maxAmount")
    val maxAmount: String? = null,
    @Json(name = "displayMaxAmount")
    val displayMaxAmount: String? = null,
    @Json(name = "maxCurrency")
    val maxCurrency: String? = null,
    @Json(name = "displayFeeLabel")
    val displayFeeLabel: String? = null,
    @Json(name = "displayFeeAmount")
    val displayFeeAmount: String? = null,
    @Json(name = "feeCurrency")
    val feeCurrency: String? = null,
    @Json(name = "processingCurrency")
    val processingCurrency: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "iban")
    val iban: String? = null,
    @Json(name = "internationalTransfer")
    val isInternationalTransfer: Boolean? = null,
    @Json(name = "eligibleBalance")
    val eligibleBalance: String? = null,
    @Json(name = "displayEligibleBalance")
    val displayEligibleBalance: String? = null,
    @Json(name = "ineligibleBalances")
    val ineligibleBalances: List<Balance>? = null,
    @Json(name = "bankAccountStatus")
    val bankAccountStatus: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "prepaidCardId")
    val prepaidCardId: String? = null,
    @Json(name = "bankProfileName")
    val bankProfileName: String? = null,
    @Json(name = "displayName")
    val displayName: String? = null,
    @Json(name = "processingTimeGroups")
    val processingTimeGroups: List<ProcessingTimeGroupResponse> = emptyList(),
)
