/*
 * Wraps the list of WithdrawField entries returned for bank account details.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccountDetailsResponse(
  @Json(name = "fields") val fields: List<WithdrawField>
)
