package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class FAQEventAction(val value: String) {
    @PropertyKey("Select")
    SELECT("Select"),

    @PropertyKey("Expand")
    EXPAND("Expand"),

    @PropertyKey("Collapse")
    COLLAPSE("Collapse")
}
