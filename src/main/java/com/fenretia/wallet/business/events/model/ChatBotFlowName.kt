package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class ChatBotFlowName(val value: String) {
    @PropertyKey("Sign up")
    SIGN_UP("Sign up"),
    @PropertyKey("Profile page")
    PROFILE_PAGE("Profile page")
}
