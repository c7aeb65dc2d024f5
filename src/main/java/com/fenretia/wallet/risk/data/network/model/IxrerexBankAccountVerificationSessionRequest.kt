/*
 * Request body naming one bank account by its numeric id, sent as a JSON number.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IxrerexBankAccountVerificationSessionRequest(
    @Json(name = "bankAccountId") val bankAccountId: Long
)
