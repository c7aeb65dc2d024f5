/*
 * Models account verification progress: a required AccountStatus state, nullable BigDecimal used,
 * limit and pending-transaction amounts, a currency string and an optional EddCaseInfo, each keyed
 * by its own name in JSON. Only pendingTransactionsAmount and eddCaseInfo have defaults (null), so
 * only they may be left out when constructing it.
 */
package com.fenretia.wallet.risk.data.network.model.kyc

import com.fenretia.wallet.risk.data.network.model.EddCaseInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import app.risk.status.AccountStatus

@JsonClass(generateAdapter = true)
data class KycVerificationProgressResponse(
    @Json(name = "state")
    val state: AccountStatus,
    @Json(name = "used")
    val used: BigDecimal?,
    @Json(name = "limit")
    val limit: BigDecimal?,
    @Json(name = "pendingTransactionsAmount")
    val pendingTransactionsAmount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "eddCaseInfo")
    val eddCaseInfo: EddCaseInfo? = null
)
