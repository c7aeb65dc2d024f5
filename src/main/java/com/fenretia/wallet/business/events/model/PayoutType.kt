package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each constant's value string matches its JsonProperty annotation.
 */
enum class PayoutType(val value: String) {
    @JsonProperty("Crypto") CRYPTO("Crypto"),
    @JsonProperty("Card") CARD("Card"),
    @JsonProperty("Bank") BANK("Bank"),
    @JsonProperty("Token") TOKEN("Token")
}
