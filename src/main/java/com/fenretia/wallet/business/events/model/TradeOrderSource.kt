package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

@Suppress(
    "EnumNaming",
    "EnumEntryName",
)
/**
 * Each entry carries its own wire string, and the strings do not follow the entry names: some
 * contain spaces and the case varies. Rename entries freely, but changing a string changes the
 * reported value.
 */
public enum class TradeOrderSource(public val `value`: String) {
    @PropertyKey("Portfolio")
    PORTFOLIO(value = "Portfolio"),

    @PropertyKey("Watchlist")
    WATCHLIST(value = "Watchlist"),

    @PropertyKey("MarketData")
    MARKET_DATA(value = "MarketData"),

    @PropertyKey("TransactionHistory")
    TRANSACTION_HISTORY(value = "TransactionHistory"),

    @PropertyKey("Withdrawal")
    WITHDRAWAL(value = "Withdrawal"),

    @PropertyKey("TradeNavigation")
    TRADE_NAVIGATION(value = "TradeNavigation"),

    @PropertyKey("Details")
    DETAILS(value = "Details"),

    @PropertyKey("TradeAgain")
    TRADE_AGAIN(value = "TradeAgain"),

    /**
     * The value contains a space, unlike most entries.
     */
    @PropertyKey("Crypto Widget")
    CRYPTO_WIDGET(value = "Crypto Widget"),

    @PropertyKey("Crypto Academy")
    CRYPTO_ACADEMY(value = "Crypto Academy"),

    @PropertyKey("Transfer")
    TRANSFER(value = "Transfer"),

    @PropertyKey("Crypto dashboard")
    CRYPTO_DASHBOARD(value = "Crypto dashboard"),
}
