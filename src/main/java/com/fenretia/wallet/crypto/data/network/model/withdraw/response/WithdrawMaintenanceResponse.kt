/*
 * Holds two required Long values, startDate and endDate, that Moshi reads from and writes to JSON.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawMaintenanceResponse(
    @Json(name = "startDate")
    val startDate: Long,

    @Json(name = "endDate")
    val endDate: Long,
)
