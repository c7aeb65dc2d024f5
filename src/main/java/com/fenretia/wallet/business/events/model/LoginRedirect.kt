/*
 * Models a login-redirect event as a Jackson data class with four nullable string IDs, which
 * callers can also read and write by name through getProperty and setProperty. Both accessors
 * first check the name against PROPERTY_NAMES, so unknown names read as null and writes to them
 * are dropped. The en field is initialized to NAME and is written first in the JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("en", "redirectId", "regSessionId", "gwSessionId", "payoutSessionId")
data class LoginRedirect @JvmOverloads constructor(
    @JsonProperty("redirectId") var redirectId: String? = null,
    @JsonProperty("regSessionId") var regSessionId: String? = null,
    @JsonProperty("gwSessionId") var gwSessionId: String? = null,
    @JsonProperty("payoutSessionId") var payoutSessionId: String? = null
) : EventData {
    /**
     * Declared in the class body, en is excluded from equals, hashCode, toString and copy, but it
     * is still serialized as "en".
     */
    @JsonProperty("en")
    override var en: String = NAME

    /**
     * The get: target puts JsonIgnore on the getter, so propertyNames stays out of the JSON.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        var result: Any? = null
        if (PROPERTY_NAMES.contains(propertyName)) {
            result = when (propertyName) {
                P_REDIRECT_ID -> redirectId
                P_REG_SESSION_ID -> regSessionId
                P_GW_SESSION_ID -> gwSessionId
                P_PAYOUT_SESSION_ID -> payoutSessionId
                else -> null
            }
        }

        return result
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (PROPERTY_NAMES.contains(propertyName)) {
            // A null value or a non-String value leaves the field unchanged; for example,
            // setProperty("gwSessionId", 5) does nothing.
            if (value != null) {
                when (propertyName) {
                    P_REDIRECT_ID -> if (value is String) redirectId = value
                    P_REG_SESSION_ID -> if (value is String) regSessionId = value
                    P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                    P_PAYOUT_SESSION_ID -> if (value is String) payoutSessionId = value
                    else -> null
                }
            }
        }
    }

    companion object {

        const val NAME = "LoginRedirect"

        const val P_REDIRECT_ID = "redirectId"
        const val P_REG_SESSION_ID = "regSessionId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_PAYOUT_SESSION_ID = "payoutSessionId"

        val PROPERTY_NAMES = setOf(
            P_REDIRECT_ID,
            P_REG_SESSION_ID,
            P_GW_SESSION_ID,
            P_PAYOUT_SESSION_ID
        )
    }
}
