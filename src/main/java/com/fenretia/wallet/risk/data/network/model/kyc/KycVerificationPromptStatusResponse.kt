/*
 * Holds a single Boolean that Moshi maps from the JSON key shouldShowVerificationPrompt through a
 * generated adapter.
 */
package com.fenretia.wallet.risk.data.network.model.kyc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class KycVerificationPromptStatusResponse(
  @Json(name = "shouldShowVerificationPrompt")
  public val shouldShowVerification: Boolean,
)
