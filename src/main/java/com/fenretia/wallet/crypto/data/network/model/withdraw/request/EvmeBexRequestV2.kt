/*
 * Describes the V2 withdrawal request body as a Moshi data class with a generated adapter; each
 * property maps to the JSON key named in its Json annotation.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Because the last three properties default to null, the generated adapter accepts JSON that omits
 * those keys.
 */
@JsonClass(generateAdapter = true)
public data class EvmeBexRequestV2(
    @Json(name = "accountId")
    public val accountId: String,
    @Json(name = "fiatAmount")
    public val fiatAmount: BigDecimal,
    @Json(name = "cryptoCurrency")
    public val cryptoCurrency: String,
    @Json(name = "cryptoAddress")
    public val cryptoAddress: String,
    @Json(name = "isCryptoAddressOwnedByUser")
    public val isCryptoAddressOwnedByUser: Boolean,
    @Json(name = "network")
    public val network: String,
    @Json(name = "custodianId")
    public val custodianId: String? = null,
    @Json(name = "destinationTag")
    public val destinationTag: String? = null,
    @Json(name = "noDestinationTagConsent")
    public val hasNoDestinationTagConsent: Boolean? = null
)
