/*
 * Names the login element an interaction concerns, serialized by its label, such as "Passkeys".
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class LoginInteractionActionSubType(val value: String) {
    @JsonProperty("Username")
    USERNAME("Username"),
    @JsonProperty("Password")
    PASSWORD("Password"),
    @JsonProperty("Passkeys")
    PASSKEYS("Passkeys")
}
