package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * value holds the key string, not the constant name: BANK_MINUS_ACCOUNT carries "bank-account",
 * FENRETIA_PAYMENTS carries "fenretiaPayments".
 */
enum class InstrumentTypeEnum(val value: String) {
    @PropertyKey("card")
    CARD("card"),

    @PropertyKey("bank-account")
    BANK_MINUS_ACCOUNT("bank-account"),

    @PropertyKey("wallet")
    WALLET("wallet"),

    @PropertyKey("crypto")
    CRYPTO("crypto"),

    @PropertyKey("astropay")
    ASTROPAY("astropay"),

    @PropertyKey("rapyd")
    RAPYD("rapyd"),

    @PropertyKey("blik")
    BLIK("blik"),

    @PropertyKey("fenretiaPayments")
    FENRETIA_PAYMENTS("fenretiaPayments"),

    @PropertyKey("other")
    OTHER("other");
}
