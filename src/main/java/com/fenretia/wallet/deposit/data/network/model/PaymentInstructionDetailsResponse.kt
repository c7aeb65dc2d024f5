/*
 * Holds decoded payment instruction details with optional disclaimers and an email-label flag.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Lacking a default, a missing or null details key makes the generated adapter throw; an absent
 * includeEmailNotificationLabel becomes false, while an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
data class PaymentInstructionDetailsResponse(
    @Json(name = "details")
    val details: List<InstructionDetailsResponse<*>>,
    @Json(name = "includeEmailNotificationLabel")
    val includeEmailNotificationLabel: Boolean? = false,
    @Json(name = "disclaimers")
    val disclaimers: List<DisclaimerResponse>? = null
)
