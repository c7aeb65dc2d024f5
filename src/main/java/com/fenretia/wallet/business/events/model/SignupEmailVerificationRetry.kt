/*
 * Holds an event payload of registration session id, country and email id, which Jackson writes
 * with the event name "en" first. EventData callers can also reach the three fields by name:
 * propertyNames exposes PROPERTY_NAMES, and getProperty and setProperty route each name to its
 * field. JsonIgnore keeps these accessors out of the JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "regSessionId", "country", "emailId")
data class SignupEmailVerificationRetry @JvmOverloads constructor(
    @JsonProperty(P_REG_SESSION_ID) var regSessionId: String? = null,
    @JsonProperty(P_COUNTRY) var country: String? = null,
    @JsonProperty(P_EMAIL_ID) var emailId: String? = null) : EventData {

    companion object {
        const val NAME = "SignupEmailVerificationRetry"
        const val P_REG_SESSION_ID = "regSessionId"
        const val P_COUNTRY = "country"
        const val P_EMAIL_ID = "emailId"

        val PROPERTY_NAMES: Set<String> = setOf(
            P_REG_SESSION_ID, P_COUNTRY, P_EMAIL_ID
        )
    }

    /**
     * Declared in the class body rather than the constructor, so en is left out of the data class
     * equals, hashCode, toString and copy.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, just like a known field that is unset.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_REG_SESSION_ID -> regSessionId
            P_COUNTRY -> country
            P_EMAIL_ID -> emailId
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values, unknown names and non-String values are silently dropped, so this method
        // cannot clear a field.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        when (propertyName) {
            P_REG_SESSION_ID -> if (value is String) regSessionId = value
            P_COUNTRY -> if (value is String) country = value
            P_EMAIL_ID -> if (value is String) emailId = value
        }
    }
}
