package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each entry's value repeats its JsonProperty string exactly, including case.
 */
enum class GatewaySource(val value: String) {
    @JsonProperty("Skrill")
    SKRILL("Skrill"),

    @JsonProperty("Neteller")
    NETELLER("Neteller"),
    
    @JsonProperty("Binance")
    BINANCE("Binance"),
    
    @JsonProperty("FTX")
    FTX("FTX");

}
