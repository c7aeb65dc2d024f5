/*
 * Models a signup account-upgraded event as a mutable record that Jackson writes with the event
 * name first, then five nullable fields in the listed order. Callers can also read and write
 * fields by JSON key through getProperty and setProperty, which only accept keys in
 * PROPERTY_NAMES, so the key constants, that set and both when blocks must change together.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    SignupAccountUpgraded.P_UPGRADE_TILES_SELECTED,
    SignupAccountUpgraded.P_GW_SESSION_ID,
    SignupAccountUpgraded.P_IP_COUNTRY,
    SignupAccountUpgraded.P_LOGIN_ID,
    SignupAccountUpgraded.P_IS_IFRAME_EMBEDDED,
)
data class SignupAccountUpgraded @JvmOverloads constructor(
    @JsonProperty(P_UPGRADE_TILES_SELECTED) var upgradeTilesSelected: SignupUpgradeTilesSelected? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_IP_COUNTRY) var ipCountry: String? = null,
    @JsonProperty(P_LOGIN_ID) var loginId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null,
) : EventData {
    /**
     * Starts as NAME, so each new instance carries its event name without the caller passing it.
     */
    @JsonProperty("en")
    override var en: String = NAME

    companion object {
        /**
         * Event name === class name
         */
        const val NAME = "SignupAccountUpgraded"

        const val P_UPGRADE_TILES_SELECTED = "upgradeTilesSelected"

        const val P_GW_SESSION_ID = "gwSessionId"

        const val P_IP_COUNTRY = "ipCountry"

        const val P_LOGIN_ID = "loginId"

        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"

        /**
         * Names accepted by [getProperty] and [setProperty].
         */
        val PROPERTY_NAMES = setOf(
            P_UPGRADE_TILES_SELECTED,
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_LOGIN_ID,
            P_IS_IFRAME_EMBEDDED,
        )
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown keys return null, the same result as a known key whose field is unset, so
        // callers cannot tell the two apart.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_UPGRADE_TILES_SELECTED -> upgradeTilesSelected
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return SignupAccountUpgraded.PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns early, so a field can never be cleared back to null through this
        // method.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        when (propertyName) {
            // Values of the wrong type are dropped silently by the safe cast:
            // setProperty(P_IS_IFRAME_EMBEDDED, "true") leaves isIframeEmbedded unchanged because
            // a String is not a Boolean.
            P_UPGRADE_TILES_SELECTED -> (value as? SignupUpgradeTilesSelected)?.also { upgradeTilesSelected = it }
            P_GW_SESSION_ID -> (value as? String)?.also { gwSessionId = it }
            P_IP_COUNTRY -> (value as? String)?.also { ipCountry = it }
            P_LOGIN_ID -> (value as? String)?.also { loginId = it }
            P_IS_IFRAME_EMBEDDED -> (value as? Boolean)?.also { isIframeEmbedded = it }
        }
    }
}
