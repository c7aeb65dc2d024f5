package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each value repeats its PropertyKey text, including spaces and capitals; change both together
 * when editing a constant.
 */
enum class TradeInteractionActionDetailType(val value: String) {
    @PropertyKey("Navigation")
    NAVIGATION(value = "Navigation"),

    @PropertyKey("See All")
    SEE_ALL(value = "See All"),

    @PropertyKey("Coin")
    COIN(value = "Coin"),

    @PropertyKey("Period")
    PERIOD(value = "Period"),

    @PropertyKey("View")
    VIEW(value = "View"),

    @PropertyKey("Crypto Academy")
    CRYPTO_ACADEMY(value = "Crypto Academy"),

    @PropertyKey("Deposit")
    DEPOSIT(value = "Deposit")
}
