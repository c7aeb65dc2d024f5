package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each entry's value repeats its PropertyKey string.
 */
enum class GatewayCheckoutType(val value: String) {
    @PropertyKey("WCO")
    WCO("WCO"),

    @PropertyKey("QCO")
    QCO("QCO");
}
