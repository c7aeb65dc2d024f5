/*
 * Holds one event's data as eleven nullable string, enum or boolean fields, with an extra "en" key
 * that carries the event name. Jackson reads and writes the fields under the companion's key
 * constants, in a fixed key order. getProperty and setProperty give access by key, and both check
 * PROPERTY_NAMES first. Adding a field means adding a constant, a JsonProperty, an entry in the
 * order list, an entry in PROPERTY_NAMES and a branch in both when blocks.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the serialized key order: "en" comes first, then the fields in the listed order, whatever
 * order the properties are declared in.
 */
@JsonPropertyOrder(
    value = [
        "en",
        SignupLightFormSubmitted.P_REG_SESSION_ID,
        SignupLightFormSubmitted.P_COUNTRY,
        SignupLightFormSubmitted.P_UTM_SOURCE,
        SignupLightFormSubmitted.P_UTM_MEDIUM,
        SignupLightFormSubmitted.P_UTM_CAMPAIGN,
        SignupLightFormSubmitted.P_SOURCE,
        SignupLightFormSubmitted.P_SOURCE_SCREEN_TYPE,
        SignupLightFormSubmitted.P_LANGUAGE,
        SignupLightFormSubmitted.P_GW_SESSION_ID,
        SignupLightFormSubmitted.P_IP_COUNTRY,
        SignupLightFormSubmitted.P_IS_IFRAME_EMBEDDED,
    ],
)
data class SignupLightFormSubmitted @JvmOverloads constructor(
    @JsonProperty(P_REG_SESSION_ID)
    var regSessionId: String? = null,

    @JsonProperty(P_COUNTRY)
    var country: String? = null,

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

    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,

    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = null,

    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null,
) : EventData {

    /**
     * Not a constructor parameter, so the data class's equals, hashCode and toString ignore it. It
     * starts as NAME but is a var, so it can be overwritten.
     */
    @JsonProperty("en")
    override var en: String = NAME

    /**
     * The use-site target puts JsonIgnore on the getter, so this set is not written into the JSON.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Reads a property by its key; unknown keys yield null
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // "en" is not in PROPERTY_NAMES, so getProperty("en") returns null even though the object
        // has that property.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_LANGUAGE -> language
            P_SOURCE -> source
            P_SOURCE_SCREEN_TYPE -> sourceScreenType
            P_UTM_CAMPAIGN -> utmCampaign
            P_IP_COUNTRY -> ipCountry
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            P_UTM_MEDIUM -> utmMedium
            P_UTM_SOURCE -> utmSource
            P_REG_SESSION_ID -> regSessionId
            P_GW_SESSION_ID -> gwSessionId
            P_COUNTRY -> country
            else -> null
        }
    }

    // Writes a property by its key; null values and values of the wrong type are ignored
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value can never clear a field, and a mismatched type is silently dropped. For
        // example, setProperty("isIframeEmbedded", "true") leaves the field unchanged, because a
        // String is not a Boolean.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_LANGUAGE -> if (value is String) language = value
                P_SOURCE -> if (value is SignupSource) source = value
                P_SOURCE_SCREEN_TYPE -> if (value is SourceScreenType) sourceScreenType = value
                P_UTM_CAMPAIGN -> if (value is String) utmCampaign = value
                P_IP_COUNTRY -> if (value is String) ipCountry = value
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
                P_UTM_MEDIUM -> if (value is String) utmMedium = value
                P_UTM_SOURCE -> if (value is String) utmSource = value
                P_REG_SESSION_ID -> if (value is String) regSessionId = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_COUNTRY -> if (value is String) country = value
            }
        }
    }

    companion object {
        const val NAME = "SignupLightFormSubmitted"
        const val P_REG_SESSION_ID = "regSessionId"
        const val P_COUNTRY = "country"
        const val P_UTM_SOURCE = "utmSource"
        const val P_UTM_MEDIUM = "utmMedium"
        const val P_UTM_CAMPAIGN = "utmCampaign"
        const val P_SOURCE = "source"
        const val P_SOURCE_SCREEN_TYPE = "sourceScreenType"
        const val P_LANGUAGE = "language"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"

        /**
         * Lists the eleven constructor keys but not "en". Both accessors check membership here
         * before their when blocks.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_REG_SESSION_ID,
            P_COUNTRY,
            P_UTM_SOURCE,
            P_UTM_MEDIUM,
            P_UTM_CAMPAIGN,
            P_SOURCE,
            P_SOURCE_SCREEN_TYPE,
            P_LANGUAGE,
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_IS_IFRAME_EMBEDDED,
        )
    }
}
