package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * value holds the key string, not the constant name: BANK_MINUS_ACCOUNT carries "bank-account",
 * FENRETIA_PAYMENTS carries "fenretiaPayments".
 */
enum class InstrumentTypeEnum(val value: String) {
    @JsonProperty("card")
    CARD("card"),

    @JsonProperty("bank-account")
    BANK_MINUS_ACCOUNT("bank-account"),

    @JsonProperty("wallet")
    WALLET("wallet"),

    @JsonProperty("crypto")
    CRYPTO("crypto"),

    @JsonProperty("astropay")
    ASTROPAY("astropay"),

    @JsonProperty("rapyd")
    RAPYD("rapyd"),

    @JsonProperty("blik")
    BLIK("blik"),

    @JsonProperty("fenretiaPayments")
    FENRETIA_PAYMENTS("fenretiaPayments"),

    @JsonProperty("other")
    OTHER("other");
}
