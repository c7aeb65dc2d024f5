package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The value text, e.g. "American Football", includes spaces; keep JsonProperty matching.
 */
enum class SportName(val value: String) {
    @JsonProperty("Football") FOOTBALL("Football"),
    @JsonProperty("Basketball") BASKETBALL("Basketball"),
    @JsonProperty("American Football") AMERICAN_FOOTBALL("American Football"),
}
