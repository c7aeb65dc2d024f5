/*
 * Holds an optional field list and an optional profileDeterminerField, each defaulting to null
 * when absent.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInstrumentFieldsResponse(
    @Json(name = "fields")
    val fields: List<WithdrawField>? = null,
    @Json(name = "profileDeterminerField")
    val profileDeterminerField: WithdrawField? = null
)
