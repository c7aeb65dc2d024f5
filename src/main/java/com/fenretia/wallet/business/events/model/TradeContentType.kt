package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JsonProperty and value share one text; change both together.
 */
enum class TradeContentType(val value: String) {
    @JsonProperty("Crypto") CRYPTO("Crypto"),
    @JsonProperty("Stocks") STOCKS("Stocks"),
}
