/*
 * Holds two-factor settings: whether to set a PIN, the required SCA methods and a resilience flag,
 * with defaults for absent values.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoFactorConfigurationResponse(
    @Json(name = "should_set_pin")
    val shouldSetPin: Boolean = false,
    @Json(name = "sca_methods_required")
    val scaMethodsRequired: List<String>? = null,
    @Json(name = "is_resilience_experience")
    val isResilienceExperience: Boolean? = false
) {
    /**
     * False for both a null and an empty list.
     */
    fun hasScaMethodsRequired(): Boolean {
        return scaMethodsRequired?.isNotEmpty() == true
    }

    companion object
}
