/*
 * Holds two feature flags from an eligibility response; each flag is false when its key is missing
 * from the JSON.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiteAccountEligibilityResponse(
    @Json(name = "prepaidCardComponentDisplayed")
    val prepaidCardComponentDisplayed: Boolean = false,
    @Json(name = "skipDepositFlowEnabled")
    val skipDepositFlowEnabled: Boolean = false
)
