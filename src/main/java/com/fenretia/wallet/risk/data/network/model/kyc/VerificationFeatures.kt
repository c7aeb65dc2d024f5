/*
 * Pairs a PaymentType name with a LockStatus status, both required and both read from JSON keys of
 * the same names through a generated Moshi adapter.
 */
package com.fenretia.wallet.risk.data.network.model.kyc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.risk.status.LockStatus
import app.risk.status.PaymentType

@JsonClass(generateAdapter = true)
public data class VerificationFeatures(
  @Json(name = "name")
  public val name: PaymentType,
  @Json(name = "status")
  public val status: LockStatus,
)
