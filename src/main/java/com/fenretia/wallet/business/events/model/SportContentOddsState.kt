package com.fenretia.wallet.business.events.model

import annotations.PropertyKey

/**
 * This enum has exactly two states, reported as "Enabled" or "Disabled".
 */
enum class SportContentOddsState(val value: String) {
    @PropertyKey("Enabled")
    ENABLED("Enabled"),

    @PropertyKey("Disabled")
    DISABLED("Disabled")
}
