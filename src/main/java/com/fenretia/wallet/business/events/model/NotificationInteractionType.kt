package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Serialized keys are capitalized words, unlike the upper-case constant names.
 */
enum class NotificationInteractionType(val value: String) {
    @PropertyKey("Open") OPEN("Open"),
    @PropertyKey("Redirect") REDIRECT("Redirect"),
    @PropertyKey("Confirm") CONFIRM("Confirm"),
    @PropertyKey("Delete") DELETE("Delete")
}
