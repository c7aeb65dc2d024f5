/*
 * Carries a SignupPINVerificationCompleted event with the same four optional fields and the same
 * Jackson layout as the screen-display event, differing only in NAME. The P_ constants link each
 * JSON property to its string key in getProperty and setProperty. PROPERTY_NAMES filters keys for
 * both methods and is what propertyNames returns, so the set and the two when blocks must list the
 * same fields.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Event name: SignupPINVerificationCompleted
 */
@JsonPropertyOrder("en", "gwSessionId", "ipCountry", "loginId", "isIframeEmbedded")
data class SignupPINVerificationCompleted @JvmOverloads constructor(
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,
    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = null,
    @JsonProperty(P_LOGIN_ID)
    var loginId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null
) : EventData {
    /**
     * It defaults to NAME, so a freshly built instance is already tagged as this event, but it
     * remains writable.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "SignupPINVerificationCompleted"

        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"

        val PROPERTY_NAMES = setOf(
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_LOGIN_ID,
            P_IS_IFRAME_EMBEDDED
        )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // "en" is not in PROPERTY_NAMES, so getProperty("en") gives null although @JsonPropertyOrder
        // includes it.
        if (propertyName in PROPERTY_NAMES) {
            // For a key that passes the set check, each branch returns the current field value,
            // which may itself be null.
            return when (propertyName) {
                P_GW_SESSION_ID -> gwSessionId
                P_IP_COUNTRY -> ipCountry
                P_LOGIN_ID -> loginId
                P_IS_IFRAME_EMBEDDED  -> isIframeEmbedded
                else -> null
            }
        }

        return null
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (propertyName in PROPERTY_NAMES) {
            // Because of this null check, passing null keeps the existing value instead of
            // resetting it.
            value?.let {
                when (propertyName) {
                    P_GW_SESSION_ID -> if (it is String) gwSessionId = it
                    P_IP_COUNTRY -> if (it is String) ipCountry = it
                    P_LOGIN_ID -> if (it is String) loginId = it
                    // A value is stored only if its runtime type matches the field. A mismatch
                    // such as a String for isIframeEmbedded is dropped without notice.
                    P_IS_IFRAME_EMBEDDED -> if (it is Boolean) isIframeEmbedded = it
                    else -> {}
                }
            }
        }
    }
}
