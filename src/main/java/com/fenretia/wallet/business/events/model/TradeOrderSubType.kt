/*
 * Gives the three order timing kinds. For each one, the JSON text and value both equal the entry
 * name, so Jackson reads and writes them by that name.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress(
    "EnumNaming",
    "EnumEntryName",
)
public enum class TradeOrderSubType(public val `value`: String) {
    @JsonProperty("INSTANT")
    INSTANT(value = "INSTANT"),

    @JsonProperty("CONDITIONAL")
    CONDITIONAL(value = "CONDITIONAL"),

    @JsonProperty("RECURRING")
    RECURRING(value = "RECURRING"),
}
