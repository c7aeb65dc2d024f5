package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * value and PropertyKey hold the same display text; keep them identical.
 */
enum class TradeInteractionActionType(val value: String) {
    @PropertyKey("Select")
    SELECT(value = "Select"),

    @PropertyKey("Add to watchlist")
    ADD_TO_WATCHLIST(value = "Add to watchlist"),

    @PropertyKey("Remove from watchlist")
    REMOVE_FROM_WATCHLIST(value = "Remove from watchlist"),

    @PropertyKey("Redirect")
    REDIRECT(value = "Redirect")
}
