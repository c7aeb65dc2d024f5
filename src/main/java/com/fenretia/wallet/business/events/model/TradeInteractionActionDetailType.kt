package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each value repeats its JsonProperty text, including spaces and capitals; change both together
 * when editing a constant.
 */
enum class TradeInteractionActionDetailType(val value: String) {
    @JsonProperty("Navigation")
    NAVIGATION(value = "Navigation"),

    @JsonProperty("See All")
    SEE_ALL(value = "See All"),

    @JsonProperty("Coin")
    COIN(value = "Coin"),

    @JsonProperty("Period")
    PERIOD(value = "Period"),

    @JsonProperty("View")
    VIEW(value = "View"),

    @JsonProperty("Crypto Academy")
    CRYPTO_ACADEMY(value = "Crypto Academy"),

    @JsonProperty("Deposit")
    DEPOSIT(value = "Deposit")
}
