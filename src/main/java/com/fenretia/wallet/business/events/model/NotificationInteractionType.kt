/*
 * Kinds of notification interaction; Jackson maps each constant to its capitalized JsonProperty
 * text, which equals value.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class NotificationInteractionType(val value: String) {
    @JsonProperty("Open") OPEN("Open"),
    @JsonProperty("Redirect") REDIRECT("Redirect"),
    @JsonProperty("Confirm") CONFIRM("Confirm"),
    @JsonProperty("Delete") DELETE("Delete")
}
