/*
 * Holds the data of one login-page field activation event. Jackson annotations map it to JSON, and
 * getProperty and setProperty give access by property name. The P_ constants in the companion
 * object serve as the JSON keys, as the declared serialization order and as the keys of the
 * name-based accessors, so changing one constant moves all three together. Every data field starts
 * null and stays nullable.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Login Field Activated
 * @property gwSessionId Gateway session id
 * @property loginId Id of the login session
 * @property isIframeEmbedded Checks if iframe embedded flow being used
 * @property isRememberMe Checks if remember me field has been selected
 * @property field Field Activated on Login Page
 */
@JsonPropertyOrder(
    value = [
        "en",
        LoginFieldActivated.P_GW_SESSION_ID,
        LoginFieldActivated.P_LOGIN_ID,
        LoginFieldActivated.P_IS_IFRAME_EMBEDDED,
        LoginFieldActivated.P_IS_REMEMBER_ME,
        LoginFieldActivated.P_FIELD,
    ]
)
data class LoginFieldActivated @JvmOverloads constructor(
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_LOGIN_ID) var loginId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null,
    @JsonProperty(P_IS_REMEMBER_ME) var isRememberMe: Boolean? = null,
    @JsonProperty(P_FIELD) var field: String? = null,
) : EventData {

    /**
     * Serialized first under the key "en" and preset to NAME, so every serialized instance carries
     * the event name even when all data fields are null.
     */
    @field:JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown names and unset fields both yield null, so a null result alone does not show
        // which case occurred.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_IS_REMEMBER_ME -> isRememberMe
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            P_FIELD -> field
            P_GW_SESSION_ID -> gwSessionId
            P_LOGIN_ID -> loginId
            else -> null
        }
    }

    // Values of the wrong type or null are ignored
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value never clears a field, and a value of the wrong type is dropped without
        // notice. For example, setProperty("isRememberMe", "true") leaves isRememberMe unchanged
        // because a String is not a Boolean.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_IS_REMEMBER_ME -> if (value is Boolean) isRememberMe = value
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
                P_FIELD -> if (value is String) field = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_LOGIN_ID -> if (value is String) loginId = value
            }
        }
    }

    companion object {
        const val NAME = "LoginFieldActivated"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        const val P_IS_REMEMBER_ME = "isRememberMe"
        const val P_FIELD = "field"
        val PROPERTY_NAMES = setOf(
            P_GW_SESSION_ID,
            P_LOGIN_ID,
            P_IS_IFRAME_EMBEDDED,
            P_IS_REMEMBER_ME,
            P_FIELD
        )
    }
}
