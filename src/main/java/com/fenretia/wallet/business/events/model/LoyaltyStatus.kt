package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class LoyaltyStatus(val value: String) {
    @PropertyKey("Enrolled") ENROLLED("Enrolled"),
    /**
     * The serialized key keeps the hyphen, which the constant name spells as MINUS.
     */
    @PropertyKey("Non-enrolled") NON_MINUS_ENROLLED("Non-enrolled")
}
