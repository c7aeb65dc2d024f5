/*
 * Network form of a transaction summary: an EntryType read from "translationKey" and a display
 * string, both nullable.
 */
package com.fenretia.wallet.transactions.data.network.model

import app.model6.EntryType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionSummary(
    @Json(name = "translationKey") val translationKey: EntryType?,
    @Json(name = "displayDetail") val displayDetail: String?
)
