package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * PropertyKey and value share one text; change both together.
 */
enum class TradeContentType(val value: String) {
    @PropertyKey("Crypto") CRYPTO("Crypto"),
    @PropertyKey("Stocks") STOCKS("Stocks"),
}
