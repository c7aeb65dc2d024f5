package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each constant serializes to JSON as its display text, e.g. PROFILE_PAGE becomes "Profile page".
 */
enum class ChatBotFlowName(val value: String) {
    @JsonProperty("Sign up")
    SIGN_UP("Sign up"),
    @JsonProperty("Profile page")
    PROFILE_PAGE("Profile page")
}
