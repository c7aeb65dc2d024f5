package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class FAQEventSource(val value: String) {
    @PropertyKey("Main app navigation")
    MAIN_APP_NAVIGATION("Main app navigation"),

    @PropertyKey("Contact us")
    CONTACT_US("Contact us"),

    @PropertyKey("In-flow redirect")
    IN_MINUS_FLOW_REDIRECT("In-flow redirect"),

    @PropertyKey("User profile")
    USER_PROFILE("User profile")
}
