package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each PropertyKey repeats its constant's value string; keep both equal when adding a type.
 */
enum class SignupScaDtlType(val value: String) {
    @PropertyKey("phone")
    PHONE("phone"),

    @PropertyKey("email")
    EMAIL("email")
}
