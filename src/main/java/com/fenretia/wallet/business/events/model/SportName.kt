package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * The value text, e.g. "American Football", includes spaces; keep PropertyKey matching.
 */
enum class SportName(val value: String) {
    @PropertyKey("Football") FOOTBALL("Football"),
    @PropertyKey("Basketball") BASKETBALL("Basketball"),
    @PropertyKey("American Football") AMERICAN_FOOTBALL("American Football"),
}
