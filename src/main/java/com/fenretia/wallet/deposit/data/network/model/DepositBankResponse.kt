/*
 * Network model for a bank entry with a code, a name and a logo URL, each null when absent.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositBankResponse(
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "logoUrl") val logoUrl: String? = null
)
