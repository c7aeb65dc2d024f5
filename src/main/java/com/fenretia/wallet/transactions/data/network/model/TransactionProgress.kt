/*
 * Network form of a transfer's progress: a stepper status read from the "status" key, a display
 * status and an estimated time, each nullable.
 */
package com.fenretia.wallet.transactions.data.network.model

import app.model6.ProgressStatus
import app.model6.TransferStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class TransactionProgress(
    @Json(name = "status") val stepperStatus: ProgressStatus?,
    @Json(name = "transactionDisplayStatus") val transactionDisplayStatus: TransferStatus?,
    @Json(name = "estimatedTime") val estimatedTime: Calendar?
)
