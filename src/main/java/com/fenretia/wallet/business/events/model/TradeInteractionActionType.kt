package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * value and JsonProperty hold the same display text; keep them identical.
 */
enum class TradeInteractionActionType(val value: String) {
    @JsonProperty("Select")
    SELECT(value = "Select"),

    @JsonProperty("Add to watchlist")
    ADD_TO_WATCHLIST(value = "Add to watchlist"),

    @JsonProperty("Remove from watchlist")
    REMOVE_FROM_WATCHLIST(value = "Remove from watchlist"),

    @JsonProperty("Redirect")
    REDIRECT(value = "Redirect")
}
