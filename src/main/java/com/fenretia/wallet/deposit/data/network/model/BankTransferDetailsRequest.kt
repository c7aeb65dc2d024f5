/*
 * Request body for bank-transfer deposit details. All five fields are required, and several Kotlin
 * names map to different JSON keys, such as successUrl to successURL.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BankTransferDetailsRequest(
    @Json(name = "globalCollectFlow") val isGlobalCollectSupported: Boolean,
    @Json(name = "accountId") val accountId: Long,
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "successURL") val successUrl: String,
    @Json(name = "failURL") val failureUrl: String
)
