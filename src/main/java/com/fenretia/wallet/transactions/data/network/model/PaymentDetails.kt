/*
 * Holds payment instrument and method details read from JSON by their Moshi adapter; every string
 * field is nullable.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model6.PaymentMethod

/**
 * Only paymentType has a default, UNKNOWN, which applies when the key is missing; every other
 * field must be passed, as null if it is absent.
 */
@JsonClass(generateAdapter = true)
public data class PaymentDetails(
    @Json(name = "bankName")
    val bankName: String?,
    @Json(name = "instrumentBrand")
    val instrumentBrand: String?,
    @Json(name = "instrumentId")
    val instrumentId: String?,
    @Json(name = "obfuscatedInstrumentIdentifier")
    val obfuscatedInstrumentIdentifier: String?,
    @Json(name = "optionId")
    val optionId: String?,
    @Json(name = "paymentType")
    val paymentType: PaymentMethod = PaymentMethod.UNKNOWN,
    @Json(name = "cryptoWalletAddress")
    val cryptoWalletAddress: String?,
    @Json(name = "blockchainTransactionUrl")
    val blockchainTransactionUrl: String?
)
