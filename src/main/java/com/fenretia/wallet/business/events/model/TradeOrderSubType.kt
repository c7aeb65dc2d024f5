package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

@Suppress(
    "EnumNaming",
    "EnumEntryName",
)
/**
 * Each entry's value matches its name exactly.
 */
public enum class TradeOrderSubType(public val `value`: String) {
    @PropertyKey("INSTANT")
    INSTANT(value = "INSTANT"),

    @PropertyKey("CONDITIONAL")
    CONDITIONAL(value = "CONDITIONAL"),

    @PropertyKey("RECURRING")
    RECURRING(value = "RECURRING"),
}
