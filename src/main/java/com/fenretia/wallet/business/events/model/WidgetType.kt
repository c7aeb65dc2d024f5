/*
 * Enumerates widget kinds, each with a display string. Jackson reads and writes each constant by
 * its @JsonProperty label, which here matches that constant's value string.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class WidgetType(val value : String) {
    @JsonProperty("Merchant Widget")
    MERCHANT_WIDGET("Merchant Widget"),
    @JsonProperty("Crypto Widget")
    CRYPTO_WIDGET("Crypto Widget"),
    @JsonProperty("Sports Corner Widget")
    SPORTS_CORNER_WIDGET("Sports Corner Widget"),
    @JsonProperty("Promotions Widget")
    PROMOTIONS_WIDGET("Promotions Widget"),
    @JsonProperty("Knect Widget")
    KNECT_WIDGET("Knect Widget"),
    @JsonProperty("Transaction History")
    TRANSACTION_HISTORY("Transaction History"),
}
