package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey
import com.fasterxml.jackson.annotation.JsonPropertyOrder as PropertyNames

/**
 * Unlike SportContentPageLanding, this class has no en field and no EventData implementation.
 */
@PropertyNames(value = ["loadSuccessful", "isContentDisplayed"])
data class SportContentEvent(

    @PropertyKey("loadSuccessful")
    var loadSuccessful: SportContentLoadSuccess,

    @PropertyKey("isContentDisplayed")
    var isContentDisplayed: BooleanString
)
