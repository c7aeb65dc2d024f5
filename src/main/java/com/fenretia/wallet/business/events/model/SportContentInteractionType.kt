/*
 * Names the action a user takes on sport content, such as Expand or Vote; Jackson writes the
 * JsonProperty text, and value holds the same string.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class SportContentInteractionType(val value: String) {
    @JsonProperty("Customise")
    CUSTOMISE("Customise"),

    @JsonProperty("Expand")
    EXPAND("Expand"),

    @JsonProperty("Collapse")
    COLLAPSE("Collapse"),

    @JsonProperty("Select")
    SELECT("Select"),

    @JsonProperty("Filter")
    FILTER("Filter"),

    @JsonProperty("Enable")
    ENABLE("Enable"),

    @JsonProperty("Disable")
    DISABLE("Disable"),

    @JsonProperty("Widget interaction")
    WIDGET_INTERACTION("Widget interaction"),

    @JsonProperty("Vote")
    VOTE("Vote"),

    @JsonProperty("Redirect")
    REDIRECT("Redirect"),

    @JsonProperty("Open")
    OPEN("Open"),


    /**
     * By default Jackson matches these strings exactly, so their case and spacing must be kept as
     * written.
     */
    @JsonProperty("Save")
    SAVE("Save")
}
