package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * PropertyKey and value hold the same text; change both together.
 */
enum class SportContentViewToggleType(val value: String) {
    @PropertyKey("Show") SHOW("Show"),
    @PropertyKey("Hide") HIDE("Hide"),
}
