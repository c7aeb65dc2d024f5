package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JsonProperty and value hold the same text; change both together.
 */
enum class SportContentViewToggleType(val value: String) {
    @JsonProperty("Show") SHOW("Show"),
    @JsonProperty("Hide") HIDE("Hide"),
}
