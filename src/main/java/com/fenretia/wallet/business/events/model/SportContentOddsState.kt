package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * This enum has exactly two states, reported as "Enabled" or "Disabled".
 */
enum class SportContentOddsState(val value: String) {
    @PropertyKey("Enabled")
    ENABLED("Enabled"),

    @PropertyKey("Disabled")
    DISABLED("Disabled")
}
