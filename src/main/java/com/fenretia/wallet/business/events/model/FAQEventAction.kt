package com.fenretia.wallet.business.events.model

import annotations.PropertyKey

enum class FAQEventAction(val value: String) {
    @PropertyKey("Select")
    SELECT("Select"),

    @PropertyKey("Expand")
    EXPAND("Expand"),

    @PropertyKey("Collapse")
    COLLAPSE("Collapse")
}
