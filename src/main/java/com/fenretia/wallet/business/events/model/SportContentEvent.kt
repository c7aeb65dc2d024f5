package com.fenretia.wallet.business.events.model

import annotations.PropertyKey
import annotations.PropertyNames

/**
 * Unlike SportContentPageLanding, this class has no en field and no EventData implementation.
 */
@PropertyNames(["loadSuccessful", "isContentDisplayed"])
data class SportContentEvent(

    @PropertyKey("loadSuccessful")
    var loadSuccessful: SportContentLoadSuccess,

    @PropertyKey("isContentDisplayed")
    var isContentDisplayed: BooleanString
)
