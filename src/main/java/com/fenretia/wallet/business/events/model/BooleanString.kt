package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each key repeats its value string; change both together.
 */
enum class BooleanString(val value: String) {
    @PropertyKey("Y")
    Y("Y"),

    @PropertyKey("N")
    N("N");
}
