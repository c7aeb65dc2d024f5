package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class LoginInteractionActionSubType(val value: String) {
    @PropertyKey("Username")
    USERNAME("Username"),
    @PropertyKey("Password")
    PASSWORD("Password"),
    @PropertyKey("Passkeys")
    PASSKEYS("Passkeys")
}
