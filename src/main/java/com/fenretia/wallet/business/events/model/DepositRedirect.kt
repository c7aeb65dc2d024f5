/*
 * Models the DepositRedirect event as an EventData carrying redirectId and gwSessionId. Besides
 * plain JSON mapping, getProperty and setProperty read and write these fields by string key,
 * accepting only keys in PROPERTY_NAMES, the same set that propertyNames returns; JsonIgnore keeps
 * these accessors out of JSON, where en is written first.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    DepositRedirect.P_REDIRECT_ID,
    DepositRedirect.P_GW_SESSION_ID
)
data class DepositRedirect @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID)
    var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null
) : EventData {

    /**
     * Defaults to NAME, so every instance serializes with en set to DepositRedirect unless it is
     * reassigned.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown keys return null, which callers cannot tell apart from a known key whose field
        // is null.
        return if (PROPERTY_NAMES.contains(propertyName)) {
            when (propertyName) {
                P_REDIRECT_ID -> {
                    redirectId
                }
                P_GW_SESSION_ID -> {
                    gwSessionId
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values and non-String values are ignored, so this method never clears a field and a
        // mismatched value leaves the prior one in place.
        if (value != null && PROPERTY_NAMES.contains(propertyName)) {
            when (propertyName) {
                P_REDIRECT_ID -> {
                    if (value is String) {
                        redirectId = value
                    }
                }
                P_GW_SESSION_ID -> {
                    if (value is String) {
                        gwSessionId = value
                    }
                }
            }
        }
    }

    companion object {
        const val NAME = "DepositRedirect"
        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        val PROPERTY_NAMES = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID
        )
    }

}
