/*
 * Request body that pairs a transfer type with its details; Moshi reads and writes it through
 * TransactionRequirementsRequestJsonAdapter, and both fields are required.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kyc2.TransferType

@JsonClass(generateAdapter = true)
internal data class TransactionRequirementsRequest(
    @Json(name = "type")
    val type: TransferType,
    @Json(name = "details")
    val details: TransactionDetailsRequest
)
