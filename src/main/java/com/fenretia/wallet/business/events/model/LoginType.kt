package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each annotation key matches the constant's own name, so the serialized form equals the enum
 * name.
 */
enum class LoginType(val value: String) {
    @PropertyKey("PASSWORD") PASSWORD("PASSWORD"),
    @PropertyKey("OTP") OTP("OTP"),
    @PropertyKey("TRUSTED_PIN") TRUSTED_PIN("TRUSTED_PIN"),
    @PropertyKey("TRUSTED_DEVICE") TRUSTED_DEVICE("TRUSTED_DEVICE"),
    @PropertyKey("PASSKEYS") PASSKEYS("PASSKEYS")
}
