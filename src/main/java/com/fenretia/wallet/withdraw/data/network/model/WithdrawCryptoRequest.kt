package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The crypto withdrawal submitted from the confirmation. Only custodianId may be null.
 */
@JsonClass(generateAdapter = true)
data class WithdrawCryptoRequest(
    @Json(name = "customerId")
    val customerId: String,
    @Json(name = "accountId")
    val accountId: Long,
    @Json(name = "fiatAmount")
    val fiatAmount: BigDecimal,
    @Json(name = "cryptoCurrency")
    val cryptoCurrency: String,
    @Json(name = "cryptoAddress")
    val cryptoAddress: String,
    @Json(name = "isCryptoAddressOwnedByUser")
    val isCryptoAddressOwnedByUser: Boolean,
    @Json(name = "network")
    val network: String,
    @Json(name = "custodianId")
    val custodianId: String?,
)
