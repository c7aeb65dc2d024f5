/*
 * Lists the recurrence choices for a trade order; each value string equals its JSON name.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class TradeOrderFrequency(val value: String) {

    @JsonProperty("MONTHLY")
    MONTHLY(value = "MONTHLY"),

    @JsonProperty("WEEKLY")
    WEEKLY(value = "WEEKLY"),

    @JsonProperty("BIWEEKLY")
    BIWEEKLY(value = "BIWEEKLY");

}
