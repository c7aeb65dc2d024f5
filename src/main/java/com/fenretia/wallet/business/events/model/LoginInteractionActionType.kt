package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class LoginInteractionActionType(val value: String) {
    @PropertyKey("Field")
    FIELD("Field"),
    @PropertyKey("Register")
    REGISTER("Register"),
    @PropertyKey("CTA")
    CTA("CTA"),
    @PropertyKey("Password")
    PASSWORD("Password")
}
