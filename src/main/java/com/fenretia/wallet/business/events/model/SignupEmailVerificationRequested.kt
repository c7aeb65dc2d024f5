/*
 * Models a signup email-verification-requested event: three nullable string fields written after
 * the event name, plus read and write access by JSON key. The key constants, PROPERTY_NAMES and
 * the when blocks in getProperty and setProperty must list the same three keys, or a key will be
 * accepted but never reach its field.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    SignupEmailVerificationRequested.P_REG_SESSION_ID,
    SignupEmailVerificationRequested.P_COUNTRY,
    SignupEmailVerificationRequested.P_EMAIL_ID,
)
data class SignupEmailVerificationRequested @JvmOverloads constructor(
    @JsonProperty(P_REG_SESSION_ID) var regSessionId: String? = null,
    @JsonProperty(P_COUNTRY) var country: String? = null,
    @JsonProperty(P_EMAIL_ID) var emailId: String? = null,
) : EventData {
    /**
     * Starts as NAME, following the same rule as SignupAccountUpgraded, so callers need not set
     * it.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        /**
         * Event name === class name
         */
        const val NAME = "SignupEmailVerificationRequested"

        const val P_REG_SESSION_ID = "regSessionId"

        const val P_COUNTRY = "country"

        const val P_EMAIL_ID = "emailId"

        /**
         * Names accepted by [getProperty] and [setProperty].
         */
        val PROPERTY_NAMES = setOf(
            P_REG_SESSION_ID,
            P_COUNTRY,
            P_EMAIL_ID,
        )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown keys yield null, as does any key whose field has not been set.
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
    override val propertyNames: Set<String> get() {
        return SignupEmailVerificationRequested.PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values are ignored, so setProperty cannot reset a field once it is set.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        when (propertyName) {
            // Non-String values are skipped by the safe cast; setProperty(P_COUNTRY, 42) leaves
            // country as it was.
            P_REG_SESSION_ID -> (value as? String)?.also { regSessionId = it }
            P_COUNTRY -> (value as? String)?.also { country = it }
            P_EMAIL_ID -> (value as? String)?.also { emailId = it }
        }
    }
}
