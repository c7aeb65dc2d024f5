/*
 * Holds one transaction decoded from JSON, made up of its request time, its amount as BigDecimal,
 * its currency string and its status. Every property is required and non-null, with no defaults.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model4.TransactionStatus
import java.math.BigDecimal
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class CryptoSolsaTiaTransaction(
    @Json(name = "requestTime") val requestTime: Calendar,
    @Json(name = "transactionAmount") val transactionAmount: BigDecimal,
    @Json(name = "transactionCurrency") val transactionCurrency: String,
    @Json(name = "status") val status: TransactionStatus
)
