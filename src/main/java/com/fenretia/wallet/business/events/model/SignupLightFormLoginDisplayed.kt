/*
 * Holds the data of one event named SignupLightFormLoginDisplayed as ten nullable fields, which
 * Jackson writes in a fixed order with the event name under "en" first. Generic code can also
 * reach the fields by string key through the EventData methods: propertyNames lists the keys,
 * getProperty reads one and setProperty writes one. All three methods rely on the companion's key
 * constants and on PROPERTY_NAMES. A new field therefore needs its constant, an entry in the set,
 * a branch in both when blocks and its key in the JSON order.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * The order lists JSON keys, so each one must match a P_ constant; "en" is listed first even
 * though it is not a constructor parameter.
 */
@JsonPropertyOrder(
    value = ["en",
    "regSessionId",
    "utmSource",
    "utmMedium",
    "utmCampaign",
    "source",
    "sourceScreenType",
    "language",
    "gwSessionId",
    "ipCountry",
    "isIframeEmbedded"]
)
data class SignupLightFormLoginDisplayed @JvmOverloads constructor(
    @JsonProperty(P_REG_SESSION_ID)
    public var regSessionId: String? = null,
    @JsonProperty(P_UTM_SOURCE)
    public var utmSource: String? = null,
    @JsonProperty(P_UTM_MEDIUM)
    public var utmMedium: String? = null,
    @JsonProperty(P_UTM_CAMPAIGN)
    public var utmCampaign: String? = null,
    @JsonProperty(P_SOURCE)
    public var source: SignupSource? = null,
    @JsonProperty(P_SOURCE_SCREEN_TYPE)
    public var sourceScreenType: SourceScreenType? = null,
    @JsonProperty(P_LANGUAGE)
    public var language: String? = null,
    @JsonProperty(P_GW_SESSION_ID)
    public var gwSessionId: String? = null,
    @JsonProperty(P_IP_COUNTRY)
    public var ipCountry: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    public var isIframeEmbedded: Boolean? = null,
) : EventData {

    /**
     * Starts as NAME on every instance, but as a var it can be overwritten, including by Jackson
     * when it reads JSON.
     */
    @JsonProperty("en")
    public override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown keys, including "en", return null, just as a known but unset field does, so the
        // caller cannot tell the two apart from the result.
        if (propertyName in PROPERTY_NAMES) {
            return when (propertyName) {
                P_REG_SESSION_ID -> this.regSessionId
                P_UTM_SOURCE -> this.utmSource
                P_UTM_MEDIUM -> this.utmMedium
                P_UTM_CAMPAIGN -> this.utmCampaign
                P_SOURCE -> this.source
                P_SOURCE_SCREEN_TYPE -> this.sourceScreenType
                P_LANGUAGE -> this.language
                P_GW_SESSION_ID -> this.gwSessionId
                P_IP_COUNTRY -> this.ipCountry
                P_IS_IFRAME_EMBEDDED -> this.isIframeEmbedded
                else -> null
            }
        } else {
            return null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        // Returns the shared companion set rather than a copy; it holds the ten field keys and not
        // "en".
        return PROPERTY_NAMES
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped, so this method can set a field but never clear it back to null;
        // assigning the property directly is the only way to do that.
        if (propertyName in PROPERTY_NAMES && value != null) {
            when (propertyName) {
                P_REG_SESSION_ID -> {
                    // Values of the wrong type are skipped without error. For example,
                    // setProperty("utmSource", 5) leaves utmSource unchanged, and a String "true"
                    // for isIframeEmbedded is ignored because only Boolean matches.
                    if (value is String) {
                        this.regSessionId = value
                    }
                }
                P_UTM_SOURCE -> {
                    if (value is String) {
                        this.utmSource = value
                    }
                }
                P_UTM_MEDIUM -> {
                    if (value is String) {
                        this.utmMedium = value
                    }
                }
                P_UTM_CAMPAIGN -> {
                    if (value is String) {
                        this.utmCampaign = value
                    }
                }
                P_SOURCE -> {
                    if (value is SignupSource) {
                        this.source = value
                    }
                }
                P_SOURCE_SCREEN_TYPE -> {
                    if (value is SourceScreenType) {
                        this.sourceScreenType = value
                    }
                }
                P_LANGUAGE -> {
                    if (value is String) {
                        this.language = value
                    }
                }
                P_GW_SESSION_ID -> {
                    if (value is String) {
                        this.gwSessionId = value
                    }
                }
                P_IP_COUNTRY -> {
                    if (value is String) {
                        this.ipCountry = value
                    }
                }
                P_IS_IFRAME_EMBEDDED -> {
                    if (value is Boolean) {
                        this.isIframeEmbedded = value
                    }
                }
            }
        }
    }

    public companion object {

        public const val NAME: String = "SignupLightFormLoginDisplayed"

        public const val P_REG_SESSION_ID: String = "regSessionId"

        public const val P_UTM_SOURCE: String = "utmSource"

        public const val P_UTM_MEDIUM: String = "utmMedium"

        public const val P_UTM_CAMPAIGN: String = "utmCampaign"

        public const val P_SOURCE: String = "source"

        public const val P_SOURCE_SCREEN_TYPE: String = "sourceScreenType"

        public const val P_LANGUAGE: String = "language"

        public const val P_GW_SESSION_ID: String = "gwSessionId"

        public const val P_IP_COUNTRY: String = "ipCountry"

        public const val P_IS_IFRAME_EMBEDDED: String = "isIframeEmbedded"

        /**
         * Gates both getProperty and setProperty, so a key missing from this set cannot be reached
         * through them even if it has a when branch.
         */
        public val PROPERTY_NAMES: Set<String> = setOf(P_REG_SESSION_ID,
            P_UTM_SOURCE,
            P_UTM_MEDIUM,
            P_UTM_CAMPAIGN,
            P_SOURCE,
            P_SOURCE_SCREEN_TYPE,
            P_LANGUAGE,
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_IS_IFRAME_EMBEDDED)
    }
}
