/*
 * Pairs a load outcome with a display flag; JsonPropertyOrder makes Jackson write loadSuccessful
 * before isContentDisplayed.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(value = ["loadSuccessful", "isContentDisplayed"])
data class SportContentEvent(

    @JsonProperty("loadSuccessful")
    var loadSuccessful: SportContentLoadSuccess,

    @JsonProperty("isContentDisplayed")
    var isContentDisplayed: BooleanString
)
