/*
 * Wraps a single required status property, read from and written to the JSON key status.
 */
package com.fenretia.wallet.shared.deposit.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import m40.RapidAccountValidityStatus

@JsonClass(generateAdapter = true)
data class CheckRapidBankValidityResponse(
    @Json(name = "status") val status: RapidAccountValidityStatus,
)
