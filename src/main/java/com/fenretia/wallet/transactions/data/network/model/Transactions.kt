/*
 * A list of transactions plus a count, both non-null and required when parsed by
 * TransactionsJsonAdapter.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transactions(
    @Json(name = "numberOfRecords") val numberOfRecords: Int,
    @Json(name = "transactions") val transactions: List<Transaction>
)
