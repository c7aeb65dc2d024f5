/*
 * Holds amount limits, fee details, required actions and optional transfer purposes. Every
 * property has a default (zero amounts, a new FeeDetails, an empty list, null), so JSON missing
 * any key still yields an object.
 */
package com.fenretia.wallet.p2p.data.network.model

import app.p2p.recipient.TransferPurpose
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Options(
    @Json(name = "minAmount") var minAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "maxAmount") var maxAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "feeDetails") var feeDetails: FeeDetails = FeeDetails(),
    @Json(name = "requiredActions") var requiredActions: List<RequiredAction> = listOf(),
    @Json(name = "transactionPurposes") val transactionPurposes: List<TransferPurpose>? = null
)
