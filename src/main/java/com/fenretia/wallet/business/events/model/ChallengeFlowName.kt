/*
 * Names the flow a challenge belongs to, and Jackson serializes it as the readable label, such as
 * "WCO Payment".
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * value repeats each JSON label, so code can read the label without going through Jackson.
 */
enum class ChallengeFlowName(val value: String) {
    @JsonProperty("Login")
    LOGIN("Login"),

    @JsonProperty("WCO Payment")
    WCO_PAYMENT("WCO Payment"),

    @JsonProperty("Crypto payout")
    CRYPTO_PAYOUT("Crypto payout"),

    @JsonProperty("Web3 purchase")
    WEB3_PURCHASE("Web3 purchase"),

    @JsonProperty("Crypto trading")
    CRYPTO_TRADING("Crypto trading");
}
