/*
 * Holds the data for a completed login-details event, which Jackson writes with "en" first and
 * then the four optional fields in the declared order. Callers can also read and write the fields
 * by name through getProperty and setProperty, keyed by the P_ constants. PROPERTY_NAMES gates
 * both of those calls and is also what propertyNames returns.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    LoginDetailsCompleted.P_GW_SESSION_ID,
    LoginDetailsCompleted.P_LOGIN_ID,
    LoginDetailsCompleted.P_IS_IFRAME_EMBEDDED,
    LoginDetailsCompleted.P_IS_REMEMBER_ME,
)
data class LoginDetailsCompleted @JvmOverloads constructor(
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_LOGIN_ID) var loginId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null,
    @JsonProperty(P_IS_REMEMBER_ME) var isRememberMe: Boolean? = null,
) : EventData {
    /**
     * Defaults to NAME but is a writable serialized property, so deserializing input that carries
     * "en" can replace it.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, as does a known field that is still unset, so null alone
        // does not tell the caller which case it was.
        if (!PROPERTY_NAMES.contains(propertyName)) return null

        return when (propertyName) {
            P_GW_SESSION_ID -> gwSessionId
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            P_IS_REMEMBER_ME -> isRememberMe
            else -> {
                null
            }
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null is skipped rather than stored, so setProperty cannot clear a field; for example,
        // setProperty("loginId", null) leaves loginId as it was.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return

        // Values of the wrong type are ignored and leave the property unchanged
        when (propertyName) {
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_LOGIN_ID -> if (value is String) loginId = value
            P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
            P_IS_REMEMBER_ME -> if (value is Boolean) isRememberMe = value
        }
    }

    companion object {
        const val NAME = "LoginDetailsCompleted"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        const val P_IS_REMEMBER_ME = "isRememberMe"
        /**
         * A name missing from this set is refused by both guards even if a when branch handles it.
         */
        val PROPERTY_NAMES =
            setOf(P_GW_SESSION_ID, P_LOGIN_ID, P_IS_IFRAME_EMBEDDED, P_IS_REMEMBER_ME)
    }
}
