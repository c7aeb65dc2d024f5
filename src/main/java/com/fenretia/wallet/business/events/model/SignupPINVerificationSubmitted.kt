package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as o_2
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

@y_2(
    "en",
    SignupPINVerificationSubmitted.P_GW_SESSION_ID,
    SignupPINVerificationSubmitted.P_IP_COUNTRY,
    SignupPINVerificationSubmitted.P_LOGIN_ID,
    SignupPINVerificationSubmitted.P_IS_IFRAME_EMBEDDED
)
data class SignupPINVerificationSubmitted @JvmOverloads constructor(
    @w_2(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @w_2(P_IP_COUNTRY) var ipCountry: String? = null,
    @w_2(P_LOGIN_ID) var loginId: String? = null,
    @w_2(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null
) : EventData {
    @w_2("en")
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

    @o_2
    override fun getProperty(propertyName: String): Any? {
        // Unknown names return null, the same result as a known but unset property.
        if (propertyName !in PROPERTY_NAMES) return null

        return when (propertyName) {
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            else -> null
        }
    }

    @get:o_2
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @o_2
    override fun setProperty(propertyName: String, value: Any?) {
        if (propertyName !in PROPERTY_NAMES) return
        // A null value never clears a field: the current value stays, so unsetting needs direct
        // assignment.
        if (value == null) return

        when (propertyName) {
            // A value of the wrong type is dropped without error, e.g. the String "true" leaves
            // isIframeEmbedded unchanged.
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_IP_COUNTRY -> if (value is String) ipCountry = value
            P_LOGIN_ID -> if (value is String) loginId = value
            P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
        }
    }
}
