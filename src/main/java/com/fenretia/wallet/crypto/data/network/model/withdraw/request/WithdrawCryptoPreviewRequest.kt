/*
 * Request body for previewing a crypto withdrawal by fiat amount; the adapter requires every
 * property except cryptoAddress, which defaults to null when absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WithdrawCryptoPreviewRequest(
    @Json(name = "customerId")
    val customerId: String,
    @Json(name = "accountId")
    val accountId: Long,
    @Json(name = "cryptoCurrency")
    val cryptoCurrency: String,
    @Json(name = "cryptoAddress")
    val cryptoAddress: String? = null,
    @Json(name = "fiatAmount")
    val fiatAmount: BigDecimal,
    @Json(name = "network")
    val network: String
)
