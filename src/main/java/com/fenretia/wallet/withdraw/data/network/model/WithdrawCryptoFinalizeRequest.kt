/*
 * Carries a required slipId plus warningConsent and scaDetails, which both default to null when
 * the JSON leaves them out.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WithdrawCryptoFinalizeRequest(
  @Json(name = "slipId")
  public val slipId: Long,
  @Json(name = "warningConsent")
  public val warningConsent: WithdrawWarningConsent? = null,
  @Json(name = "scaDetails")
  public val scaDetails: ScaEvent? = null,
)
