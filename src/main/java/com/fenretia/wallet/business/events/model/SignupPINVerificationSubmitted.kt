/*
 * Models a signup PIN-verification event as a mutable record that Jackson turns into JSON and
 * back. The field keys are the P_ constants, and "en" is written first with NAME as its default.
 * The EventData members also give access by name: getProperty and setProperty check a key against
 * PROPERTY_NAMES and match it to one field, and propertyNames returns that same set. So each new
 * field needs a constant, a set entry and a branch in both when blocks.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    SignupPINVerificationSubmitted.P_GW_SESSION_ID,
    SignupPINVerificationSubmitted.P_IP_COUNTRY,
    SignupPINVerificationSubmitted.P_LOGIN_ID,
    SignupPINVerificationSubmitted.P_IS_IFRAME_EMBEDDED
)
data class SignupPINVerificationSubmitted @JvmOverloads constructor(
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_IP_COUNTRY) var ipCountry: String? = null,
    @JsonProperty(P_LOGIN_ID) var loginId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null
) : EventData {
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "SignupPINVerificationSubmitted"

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
        // An unknown name returns null, the same as a known field that is unset, so callers cannot
        // tell the two apart.
        if (propertyName !in PROPERTY_NAMES) return null

        return when (propertyName) {
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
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
        // Null never clears a field. A value of the wrong type is skipped silently: for example,
        // the String "true" sent for isIframeEmbedded leaves it unchanged.
        if (value == null) return

        when (propertyName) {
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_IP_COUNTRY -> if (value is String) ipCountry = value
            P_LOGIN_ID -> if (value is String) loginId = value
            P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
        }
    }
}
