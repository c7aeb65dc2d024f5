/*
 * Holds the data of a light-account signup event as nullable, mutable fields that Jackson writes
 * as JSON with a fixed key order and an "en" entry carrying the event name. Besides direct field
 * access, callers can read and write fields by name through getProperty and setProperty, both
 * keyed by the P_ constants and gated by PROPERTY_NAMES. propertyNames hands that same set out, so
 * callers can iterate it and feed each name to getProperty.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Puts "en" first in the output; the other keys match the P_ constant values in declaration order.
 */
@JsonPropertyOrder(
    "en", "regSessionId", "utmSource", "utmMedium", "utmCampaign",
    "source", "sourceScreenType", "language", "userIdentifier", "country", "gwSessionId",
    "ipCountry", "isIframeEmbedded"
)

data class SignupLightAccountCreated @JvmOverloads constructor(
    @JsonProperty(P_REG_SESSION_ID)
    var regSessionId: String? = null,
    @JsonProperty(P_UTM_SOURCE)
    var utmSource: String? = null,
    @JsonProperty(P_UTM_MEDIUM)
    var utmMedium: String? = null,
    @JsonProperty(P_UTM_CAMPAIGN)
    var utmCampaign: String? = null,
    @JsonProperty(P_SOURCE)
    var source: SignupSource? = null,
    @JsonProperty(P_SOURCE_SCREEN_TYPE)
    var sourceScreenType: SourceScreenType? = null,
    @JsonProperty(P_LANGUAGE)
    var language: String? = null,
    @JsonProperty(P_USER_IDENTIFIER)
    var userIdentifier: String? = null,
    @JsonProperty(P_COUNTRY)
    var country: String? = null,
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,
    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null


) : EventData {

    /**
     * Declared in the body, so en is left out of the data class equals, hashCode, toString and
     * copy; a copy gets NAME again.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, the same as a known field that is unset, so the result
        // alone cannot tell the two apart.
        return if (propertyName in PROPERTY_NAMES) {
            when (propertyName) {
                P_REG_SESSION_ID -> regSessionId
                P_UTM_SOURCE -> utmSource
                P_UTM_MEDIUM -> utmMedium
                P_UTM_CAMPAIGN -> utmCampaign
                P_SOURCE -> source
                P_SOURCE_SCREEN_TYPE -> sourceScreenType
                P_LANGUAGE -> language
                P_USER_IDENTIFIER -> userIdentifier
                P_COUNTRY -> country
                P_GW_SESSION_ID -> gwSessionId
                P_IP_COUNTRY -> ipCountry
                P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
                else -> null
            }
        } else {
            null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value or one of the wrong type is silently dropped, so this method can never
        // clear a field; for example, setProperty("country", 5) leaves country as it was.
        if (propertyName in PROPERTY_NAMES && value != null) {
            when (propertyName) {
                P_REG_SESSION_ID -> if (value is String) regSessionId = value
                P_UTM_SOURCE -> if (value is String) utmSource = value
                P_UTM_MEDIUM -> if (value is String) utmMedium = value
                P_UTM_CAMPAIGN -> if (value is String) utmCampaign = value
                P_SOURCE -> if (value is SignupSource) source = value
                P_SOURCE_SCREEN_TYPE -> if (value is SourceScreenType) sourceScreenType = value
                P_LANGUAGE -> if (value is String) language = value
                P_USER_IDENTIFIER -> if (value is String) userIdentifier = value
                P_COUNTRY -> if (value is String) country = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_IP_COUNTRY -> if (value is String) ipCountry = value
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
            }
        }
    }


    companion object {
        const val NAME = "SignupLightAccountCreated"

        const val P_REG_SESSION_ID = "regSessionId"
        const val P_UTM_SOURCE = "utmSource"
        const val P_UTM_MEDIUM = "utmMedium"
        const val P_UTM_CAMPAIGN = "utmCampaign"
        const val P_SOURCE = "source"
        const val P_SOURCE_SCREEN_TYPE = "sourceScreenType"
        const val P_LANGUAGE = "language"
        const val P_USER_IDENTIFIER = "userIdentifier"
        const val P_COUNTRY = "country"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"


        /**
         * This set must list every name that the when branches handle, because both getProperty
         * and setProperty ignore any name missing from it.
         */
        val PROPERTY_NAMES = setOf(
            P_REG_SESSION_ID,
            P_UTM_SOURCE,
            P_UTM_MEDIUM,
            P_UTM_CAMPAIGN,
            P_SOURCE,
            P_SOURCE_SCREEN_TYPE,
            P_LANGUAGE,
            P_USER_IDENTIFIER,
            P_COUNTRY,
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_IS_IFRAME_EMBEDDED
        )
    }
}
