/*
 * Defines the actions an FAQ event can report, each serialized as its display string.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class FAQEventAction(val value: String) {
    @JsonProperty("Select")
    SELECT("Select"),

    @JsonProperty("Expand")
    EXPAND("Expand"),

    @JsonProperty("Collapse")
    COLLAPSE("Collapse")
}
