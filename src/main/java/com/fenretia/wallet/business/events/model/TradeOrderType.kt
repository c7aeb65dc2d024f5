/*
 * Lists the order actions. Jackson serializes each one as the mixed-case text in JsonProperty,
 * which value also holds; for example, SELL is written as "Sell".
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress(
    "EnumNaming",
    "EnumEntryName",
)
public enum class TradeOrderType(public val `value`: String) {
    @JsonProperty("Buy")
    BUY(value = "Buy"),

    @JsonProperty("Sell")
    SELL(value = "Sell"),

    @JsonProperty("Alert")
    ALERT(value = "Alert"),

    @JsonProperty("Send")
    SEND(value = "Send"),

    @JsonProperty("Withdrawal")
    WITHDRAWAL(value = "Withdrawal"),
}
