/*
 * Holds a withdraw-options payload: AddInstrument entries keyed by string and a list of Options,
 * both required.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WithdrawFundsOptionResponse(
  @Json(name = "addInstrument")
  public val addInstrument: Map<String, AddInstrument>,
  @Json(name = "options")
  public val options: List<Options>,
)
