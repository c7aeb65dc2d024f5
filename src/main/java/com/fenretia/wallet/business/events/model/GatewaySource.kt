package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each entry's value repeats its PropertyKey string exactly, including case.
 */
enum class GatewaySource(val value: String) {
    @PropertyKey("Skrill")
    SKRILL("Skrill"),

    @PropertyKey("Neteller")
    NETELLER("Neteller"),
    
    @PropertyKey("Binance")
    BINANCE("Binance"),
    
    @PropertyKey("FTX")
    FTX("FTX");

}
