package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

@Suppress(
    "EnumNaming",
    "EnumEntryName",
)
/**
 * Keep these values distinct from TradeOrderSource, even where both have WITHDRAWAL.
 */
public enum class TradeOrderType(public val `value`: String) {
    @PropertyKey("Buy")
    BUY(value = "Buy"),

    @PropertyKey("Sell")
    SELL(value = "Sell"),

    @PropertyKey("Alert")
    ALERT(value = "Alert"),

    @PropertyKey("Send")
    SEND(value = "Send"),

    @PropertyKey("Withdrawal")
    WITHDRAWAL(value = "Withdrawal"),
}
