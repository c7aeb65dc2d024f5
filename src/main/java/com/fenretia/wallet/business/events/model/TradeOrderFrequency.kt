package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Here value and key are just the constant names, in capitals.
 */
enum class TradeOrderFrequency(val value: String) {

    @PropertyKey("MONTHLY")
    MONTHLY(value = "MONTHLY"),

    @PropertyKey("WEEKLY")
    WEEKLY(value = "WEEKLY"),

    @PropertyKey("BIWEEKLY")
    BIWEEKLY(value = "BIWEEKLY");

}
