package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class WidgetType(val value : String) {
    @PropertyKey("Merchant Widget")
    MERCHANT_WIDGET("Merchant Widget"),
    @PropertyKey("Crypto Widget")
    CRYPTO_WIDGET("Crypto Widget"),
    @PropertyKey("Sports Corner Widget")
    SPORTS_CORNER_WIDGET("Sports Corner Widget"),
    @PropertyKey("Promotions Widget")
    PROMOTIONS_WIDGET("Promotions Widget"),
    @PropertyKey("Knect Widget")
    KNECT_WIDGET("Knect Widget"),
    @PropertyKey("Transaction History")
    TRANSACTION_HISTORY("Transaction History"),
}
