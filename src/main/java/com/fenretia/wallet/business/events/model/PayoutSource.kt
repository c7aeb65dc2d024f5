package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class PayoutSource(val value: String){
    /**
     * Keep each key identical to the constructor value.
     */
    @PropertyKey("Skrill")
    SKRILL("Skrill"),
    @PropertyKey("Neteller")
    NETELLER("Neteller");
}
