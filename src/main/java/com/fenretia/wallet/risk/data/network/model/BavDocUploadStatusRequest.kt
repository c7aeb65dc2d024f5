/*
 * Moshi request model reporting a bank-account document scan status. The transaction reference may
 * be null, and the other three strings are required.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BavDocUploadStatusRequest(
    @Json(name = "bankAccountId")
    val bankAccountId: String,
    @Json(name = "bavSessionId")
    val bavSessionId: String,
    @Json(name = "transactionReferenceId")
    val transactionReferenceId: String?,
    @Json(name = "scanStatus")
    val scanStatus: String,
)
