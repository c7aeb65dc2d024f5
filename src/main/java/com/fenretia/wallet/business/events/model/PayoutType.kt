package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each constant's value string matches its PropertyKey annotation.
 */
enum class PayoutType(val value: String) {
    @PropertyKey("Crypto") CRYPTO("Crypto"),
    @PropertyKey("Card") CARD("Card"),
    @PropertyKey("Bank") BANK("Bank"),
    @PropertyKey("Token") TOKEN("Token")
}
