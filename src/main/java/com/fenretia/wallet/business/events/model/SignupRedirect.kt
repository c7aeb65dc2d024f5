/*
 * Models a signup redirect event in the same way. Jackson maps redirectId, gwSessionId and rafKey
 * under the P_ keys after "en", which defaults to NAME. getProperty, setProperty and propertyNames
 * give access by name through PROPERTY_NAMES.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    SignupRedirect.P_REDIRECT_ID,
    SignupRedirect.P_GW_SESSION_ID,
    SignupRedirect.P_RAF_KEY
)
data class SignupRedirect @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_RAF_KEY) var rafKey: String? = null,
): EventData {
    /**
     * Because this is a writable JSON property, deserializing can replace NAME with whatever "en"
     * the input holds.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "SignupRedirect"

        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_RAF_KEY = "rafKey"

        val PROPERTY_NAMES = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID,
            P_RAF_KEY
        )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Names outside the set return null, just as an unset field does.
        if (propertyName !in PROPERTY_NAMES) return null

        return when (propertyName) {
            P_REDIRECT_ID -> redirectId
            P_GW_SESSION_ID -> gwSessionId
            P_RAF_KEY -> rafKey
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (propertyName !in PROPERTY_NAMES) return
        // All three fields are Strings, so any null or non-String value leaves the current field
        // unchanged.
        if (value == null) return

        when (propertyName) {
            P_REDIRECT_ID -> if (value is String) redirectId = value
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_RAF_KEY -> if (value is String) rafKey = value
        }
    }
}
