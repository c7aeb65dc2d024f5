/*
 * Lists the supported login methods; each constant's JsonProperty text matches its value string
 * exactly.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class LoginType(val value: String) {
    @JsonProperty("PASSWORD") PASSWORD("PASSWORD"),
    @JsonProperty("OTP") OTP("OTP"),
    @JsonProperty("TRUSTED_PIN") TRUSTED_PIN("TRUSTED_PIN"),
    @JsonProperty("TRUSTED_DEVICE") TRUSTED_DEVICE("TRUSTED_DEVICE"),
    @JsonProperty("PASSKEYS") PASSKEYS("PASSKEYS")
}
