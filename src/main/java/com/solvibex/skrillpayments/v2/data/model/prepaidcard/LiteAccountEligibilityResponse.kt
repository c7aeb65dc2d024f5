/*
 * Holds two eligibility flags read from JSON, each defaulting to false when its key is absent.
 */
package com.solvibex.skrillpayments.v2.data.model.prepaidcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiteAccountEligibilityResponse(
	@Json(name = "prepaidCardComponentDisplayed") val prepaidCardComponentDisplayed: Boolean = false,
	@Json(name = "skipDepositFlowEnabled") val skipDepositFlowEnabled: Boolean = false
)
