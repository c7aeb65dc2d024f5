package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * The preview request of a crypto withdrawal; address is null when none was entered yet.
 */
data class WithdrawCryptoPreviewRequest(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "accountId")
    val accountId: Long,
    @Json(name = "currenciesTo")
    val currenciesTo: String,
    @Json(name = "address")
    val address: String?,
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "network")
    val network: String,
)
