package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class LoginInteractionAction(val value: String) {
    @PropertyKey("Activate")
    ACTIVATE("Activate"),
    @PropertyKey("Redirect")
    REDIRECT("Redirect"),
    @PropertyKey("Forgot")
    FORGOT("Forgot"),
    @PropertyKey("Retry")
    RETRY("Retry")
}
