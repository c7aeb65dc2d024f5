/*
 * Holds an event payload of registration session id, country and email id, which Jackson writes
 * with the event name "en" leading. Generic EventData code can also read and write the three
 * fields by name through getProperty and setProperty, with the accepted names listed by
 * propertyNames. JsonIgnore stops these accessors from adding JSON keys.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "regSessionId", "country", "emailId")
data class SignupEmailVerificationSuccess @JvmOverloads constructor(
    @JsonProperty(P_REG_SESSION_ID) var regSessionId: String? = null,
    @JsonProperty(P_COUNTRY) var country: String? = null,
    @JsonProperty(P_EMAIL_ID) var emailId: String? = null) : EventData {

    companion object {
        const val NAME = "SignupEmailVerificationSuccess"
        const val P_REG_SESSION_ID = "regSessionId"
        const val P_COUNTRY = "country"
        const val P_EMAIL_ID = "emailId"

        val PROPERTY_NAMES: Set<String> = setOf(
            P_REG_SESSION_ID, P_COUNTRY, P_EMAIL_ID
        )
    }

    /**
     * As a body property rather than a constructor one, en takes no part in the data class equals,
     * hashCode, toString or copy.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Both unknown names and unset fields give null, so the two cases look the same to the
        // caller.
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
        // Null values are ignored, so a field cannot be reset through this method; values that are
        // not String are dropped too.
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
