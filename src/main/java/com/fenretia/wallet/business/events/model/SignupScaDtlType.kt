package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each JsonProperty repeats its constant's value string; keep both equal when adding a type.
 */
enum class SignupScaDtlType(val value: String) {
    @JsonProperty("phone")
    PHONE("phone"),

    @JsonProperty("email")
    EMAIL("email")
}
