/*
 * Holds the data for one event, which Jackson writes as JSON with the event name under "en" first
 * and then five nullable fields. The EventData members also let callers read and write those
 * fields by string key. Those keys are the same constants used as the JSON names, so both routes
 * address the same fields.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * The order lists the JSON keys as literals, so they must stay equal to the P_ constants for the
 * ordering to take effect.
 */
@JsonPropertyOrder(value = ["en", "scaDtlType", "gwSessionId", "ipCountry", "loginId", "isIframeEmbedded"])
data class SignupSCAScreenDisplayed @JvmOverloads constructor(

        @JsonProperty(P_SCA_DTL_TYPE)
        var scaDtlType: SignupScaDtlType? = null,

        @JsonProperty(P_GW_SESSION_ID)
        var gwSessionId: String? = null,

        @JsonProperty(P_IP_COUNTRY)
        var ipCountry: String? = null,

        @JsonProperty(P_LOGIN_ID)
        var loginId: String? = null,

        @JsonProperty(P_IS_IFRAME_EMBEDDED)
        var isIframeEmbedded: Boolean? = null

) : EventData {
    companion object {

        /**
         * Default value of en, so a new instance names its event without being told.
         */
        const val NAME = "SignupSCAScreenDisplayed"

        const val P_SCA_DTL_TYPE = "scaDtlType"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"

        /**
         * Single set that getProperty and setProperty check and propertyNames returns; a new field
         * needs its key here and a branch in both when blocks.
         */
        val PROPERTY_NAMES = setOf(
                P_SCA_DTL_TYPE,
                P_GW_SESSION_ID,
                P_IP_COUNTRY,
                P_LOGIN_ID,
                P_IS_IFRAME_EMBEDDED
        )
    }

    /**
     * Declared in the class body, so the data class equals, hashCode, copy and toString ignore it.
     */
    @JsonProperty("en")
    override var en = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown key yields null, just like a known field that is unset, so callers cannot
        // tell the two apart.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        return when (propertyName) {
            P_SCA_DTL_TYPE -> scaDtlType
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            else -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Null values are dropped, so this method cannot clear a field; assign the property
        // directly for that.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }

        when (propertyName) {
            // A value of the wrong type is skipped without error: setProperty("isIframeEmbedded",
            // "true") leaves the field as it was, since a String is not a Boolean.
            P_SCA_DTL_TYPE -> if (value is SignupScaDtlType) scaDtlType = value
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_IP_COUNTRY -> if (value is String) ipCountry = value
            P_LOGIN_ID -> if (value is String) loginId = value
            P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
            else -> return
        }
    }
}
