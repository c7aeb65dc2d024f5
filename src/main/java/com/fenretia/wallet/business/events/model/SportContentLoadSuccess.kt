package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class SportContentLoadSuccess(val value: String) {
    /**
     * Success is reported as the single letter "Y", while failure is a phrase.
     */
    @PropertyKey("Y")
    Y("Y"),

    @PropertyKey("Technical Issues")
    TECHNICAL_ISSUES("Technical Issues")
}
