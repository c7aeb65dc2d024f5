package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Each value repeats the string given on its constant's annotation.
 */
enum class DepositSource(
    @Suppress("unused")
    val value: String
) {
    @w_2("gateway")
    GATEWAY("gateway"),

    @w_2("retry_deposit")
    RETRY_DEPOSIT("retry_deposit"),

    @w_2("main")
    MAIN("main"),

    @w_2("home_dashboard")
    HOME_DASHBOARD("home_dashboard")
}
