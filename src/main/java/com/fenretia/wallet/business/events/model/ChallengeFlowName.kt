package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Labels hold spaces and mixed case; each key must equal its value exactly.
 */
enum class ChallengeFlowName(val value: String) {
    @PropertyKey("Login")
    LOGIN("Login"),

    @PropertyKey("WCO Payment")
    WCO_PAYMENT("WCO Payment"),

    @PropertyKey("Crypto payout")
    CRYPTO_PAYOUT("Crypto payout"),

    @PropertyKey("Web3 purchase")
    WEB3_PURCHASE("Web3 purchase"),

    @PropertyKey("Crypto trading")
    CRYPTO_TRADING("Crypto trading");
}
