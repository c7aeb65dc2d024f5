/*
 * Enumerates deposit sources, which Jackson reads and writes by their JsonProperty strings, such
 * as retry_deposit, rather than constant names.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class DepositSource(
    @Suppress("unused")
    val value: String
) {
    @JsonProperty("gateway")
    GATEWAY("gateway"),

    @JsonProperty("retry_deposit")
    RETRY_DEPOSIT("retry_deposit"),

    @JsonProperty("main")
    MAIN("main"),

    @JsonProperty("home_dashboard")
    HOME_DASHBOARD("home_dashboard")
}
