package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each JsonProperty text matches its value; keep them the same.
 */
enum class FAQRating(val value: String) {

    @JsonProperty("Like")
    LIKE("Like"),

    @JsonProperty("Dislike")
    DISLIKE("Dislike")
}
