package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each PropertyKey text matches its value; keep them the same.
 */
enum class FAQRating(val value: String) {

    @PropertyKey("Like")
    LIKE("Like"),

    @PropertyKey("Dislike")
    DISLIKE("Dislike")
}
