/*
 * Holds one SignupPINScreenDisplayed event as nullable, mutable fields that Jackson writes with
 * "en" first and the rest in a fixed order. The companion's P_ constants serve both as the JSON
 * names and as the string keys for getProperty and setProperty. Both methods check PROPERTY_NAMES
 * before their when blocks, so a new field needs its constant, a set entry and a branch in each
 * method.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Event name: SignupPINScreenDisplayed
 */
@JsonPropertyOrder("en", "gwSessionId", "ipCountry", "loginId", "isIframeEmbedded")
data class SignupPINScreenDisplayed @JvmOverloads constructor(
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
     * Each instance starts with the event name, but the property is a var, so a caller or Jackson
     * can overwrite it.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        const val NAME = "SignupPINScreenDisplayed"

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

    /**
     * An unknown key and an unset field both come back as null, so null alone does not show that
     * the key was wrong.
     */
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // PROPERTY_NAMES leaves out "en", so getProperty("en") returns null even though
        // @JsonPropertyOrder lists it.
        if (propertyName in PROPERTY_NAMES) {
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

    /**
     * The getter is excluded from JSON, so the name set is not written out as an event field.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (propertyName in PROPERTY_NAMES) {
            // A null value is skipped, so setProperty cannot clear a field: setProperty("loginId",
            // null) leaves loginId as it was.
            value?.let {
                when (propertyName) {
                    P_GW_SESSION_ID -> if (it is String) gwSessionId = it
                    P_IP_COUNTRY -> if (it is String) ipCountry = it
                    P_LOGIN_ID -> if (it is String) loginId = it
                    // A value of the wrong type is ignored without error:
                    // setProperty("isIframeEmbedded", "true") changes nothing, because the value
                    // is a String, not a Boolean.
                    P_IS_IFRAME_EMBEDDED -> if (it is Boolean) isIframeEmbedded = it
                    else -> {}
                }
            }
        }
    }
}
