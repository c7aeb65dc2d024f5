/*
 * Lists the places an order can be started from. Each entry is tied to the exact text Jackson
 * writes and reads for it, and value repeats that text for code that needs it without going
 * through Jackson.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress(
    "EnumNaming",
    "EnumEntryName",
)
public enum class TradeOrderSource(public val `value`: String) {
    @JsonProperty("Portfolio")
    PORTFOLIO(value = "Portfolio"),

    @JsonProperty("Watchlist")
    WATCHLIST(value = "Watchlist"),

    @JsonProperty("MarketData")
    MARKET_DATA(value = "MarketData"),

    @JsonProperty("TransactionHistory")
    TRANSACTION_HISTORY(value = "TransactionHistory"),

    /**
     * This entry has the same text as TradeOrderType.WITHDRAWAL, but the two enums are separate
     * types.
     */
    @JsonProperty("Withdrawal")
    WITHDRAWAL(value = "Withdrawal"),

    @JsonProperty("TradeNavigation")
    TRADE_NAVIGATION(value = "TradeNavigation"),

    @JsonProperty("Details")
    DETAILS(value = "Details"),

    @JsonProperty("TradeAgain")
    TRADE_AGAIN(value = "TradeAgain"),

    /**
     * Some texts contain spaces and differ in case, such as "Crypto Widget" and "Crypto
     * dashboard", so they must match exactly and cannot be derived from the entry name.
     */
    @JsonProperty("Crypto Widget")
    CRYPTO_WIDGET(value = "Crypto Widget"),

    @JsonProperty("Crypto Academy")
    CRYPTO_ACADEMY(value = "Crypto Academy"),

    @JsonProperty("Transfer")
    TRANSFER(value = "Transfer"),

    @JsonProperty("Crypto dashboard")
    CRYPTO_DASHBOARD(value = "Crypto dashboard"),
}
