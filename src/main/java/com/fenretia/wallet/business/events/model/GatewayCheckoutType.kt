package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each entry's value repeats its JsonProperty string.
 */
enum class GatewayCheckoutType(val value: String) {
    @JsonProperty("WCO")
    WCO("WCO"),

    @JsonProperty("QCO")
    QCO("QCO");
}
