/*
 * Classifies the detail of a login interaction. Each constant is serialized by its label, for
 * instance CTA as "CTA".
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class LoginInteractionActionType(val value: String) {
    @JsonProperty("Field")
    FIELD("Field"),
    @JsonProperty("Register")
    REGISTER("Register"),
    @JsonProperty("CTA")
    CTA("CTA"),
    @JsonProperty("Password")
    PASSWORD("Password")
}
