/*
 * Request body of five required JSON fields: cryptoCurrency and periodType strings, a BigDecimal
 * funds amount, an Int periodDay and a Boolean blockBalance.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CreateCryptoSolsaTiaRequest(
    @Json(name = "cryptoCurrency") val cryptoCurrency: String,
    @Json(name = "funds") val funds: BigDecimal,
    @Json(name = "periodType") val periodType: String,
    @Json(name = "periodDay") val periodDay: Int,
    @Json(name = "blockBalance") val blockBalance: Boolean
)
