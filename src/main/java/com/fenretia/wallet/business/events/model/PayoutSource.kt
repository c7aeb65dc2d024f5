/*
 * Lists the two payout sources, which Jackson reads and writes by their display strings.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class PayoutSource(val value: String){
    @JsonProperty("Skrill")
    SKRILL("Skrill"),
    @JsonProperty("Neteller")
    NETELLER("Neteller");
}
