package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Values are capitalised words sent verbatim, so a change of case or spacing produces a different
 * reported value.
 */
enum class SportContentInteractionType(val value: String) {
    @PropertyKey("Customise")
    CUSTOMISE("Customise"),

    @PropertyKey("Expand")
    EXPAND("Expand"),

    @PropertyKey("Collapse")
    COLLAPSE("Collapse"),

    @PropertyKey("Select")
    SELECT("Select"),

    @PropertyKey("Filter")
    FILTER("Filter"),

    @PropertyKey("Enable")
    ENABLE("Enable"),

    @PropertyKey("Disable")
    DISABLE("Disable"),

    @PropertyKey("Widget interaction")
    WIDGET_INTERACTION("Widget interaction"),

    @PropertyKey("Vote")
    VOTE("Vote"),

    @PropertyKey("Redirect")
    REDIRECT("Redirect"),

    @PropertyKey("Open")
    OPEN("Open"),


    @PropertyKey("Save")
    SAVE("Save")
}
