/*
 * An event payload recording that the signup-light form was shown. It carries ten optional
 * attributes plus the event name `en`. It implements EventData's name-keyed access: setProperty
 * and getProperty check a string key against PROPERTY_NAMES, then match it against the P_
 * constants to reach the field, so callers can fill or read the event generically. Adding an
 * attribute needs four things: a new constant, an entry in PROPERTY_NAMES, a branch in both
 * methods and a slot in the JSON order.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * `en` is listed first, so the event name always comes before the attributes in the serialised
 * JSON.
 */
@JsonPropertyOrder(
    "en",
    SignupLightFormDisplayed.P_REG_SESSION_ID,
    SignupLightFormDisplayed.P_UTM_SOURCE,
    SignupLightFormDisplayed.P_UTM_MEDIUM,
    SignupLightFormDisplayed.P_UTM_CAMPAIGN,
    SignupLightFormDisplayed.P_SOURCE,
    SignupLightFormDisplayed.P_SOURCE_SCREEN_TYPE,
    SignupLightFormDisplayed.P_LANGUAGE,
    SignupLightFormDisplayed.P_GW_SESSION_ID,
    SignupLightFormDisplayed.P_IP_COUNTRY,
    SignupLightFormDisplayed.P_IS_IFRAME_EMBEDDED
)
data class SignupLightFormDisplayed @JvmOverloads constructor(
    @JsonProperty(P_REG_SESSION_ID) var regSessionId: String? = null,
    @JsonProperty(P_UTM_SOURCE) var utmSource: String? = null,
    @JsonProperty(P_UTM_MEDIUM) var utmMedium: String? = null,
    @JsonProperty(P_UTM_CAMPAIGN) var utmCampaign: String? = null,
    @JsonProperty(P_SOURCE) var source: SignupSource? = null,
    @JsonProperty(P_SOURCE_SCREEN_TYPE) var sourceScreenType: SourceScreenType? = null,
    @JsonProperty(P_LANGUAGE) var language: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_IP_COUNTRY) var ipCountry: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null
) : EventData {

    @JsonProperty("en")
    override var en = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    @JsonIgnore
    @Suppress("ComplexMethod")
    override fun setProperty(propertyName: String, value: Any?) {
        // Unknown names and null values are ignored. This means setProperty can never clear a
        // field back to null; assign the property directly for that.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return
        when (propertyName) {
            P_REG_SESSION_ID -> {
                // A value of the wrong type is silently dropped. Each branch below works the same
                // way; for example, `setProperty("isIframeEmbedded", "true")` leaves the field
                // unchanged because a String is not a Boolean.
                if (value is String) {
                    regSessionId = value
                }
            }
            P_UTM_SOURCE -> {
                if (value is String) {
                    utmSource = value
                }
            }
            P_UTM_MEDIUM -> {
                if (value is String) {
                    utmMedium = value
                }
            }
            P_UTM_CAMPAIGN -> {
                if (value is String) {
                    utmCampaign = value
                }
            }
            P_SOURCE -> {
                if (value is SignupSource) {
                    source = value
                }
            }
            P_SOURCE_SCREEN_TYPE -> {
                if (value is SourceScreenType) {
                    sourceScreenType = value
                }
            }
            P_LANGUAGE -> {
                if (value is String) {
                    language = value
                }
            }
            P_GW_SESSION_ID -> {
                if (value is String) {
                    gwSessionId = value
                }
            }
            P_IP_COUNTRY -> {
                if (value is String) {
                    ipCountry = value
                }
            }
            P_IS_IFRAME_EMBEDDED -> {
                if (value is Boolean) {
                    isIframeEmbedded = value
                }
            }
        }
    }

    @JsonIgnore
    @Suppress("ComplexMethod")
    override fun getProperty(propertyName: String): Any? {
        // Null comes back both for unknown names and for known fields that are unset, so callers
        // cannot tell these two cases apart.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        return when (propertyName) {
            P_REG_SESSION_ID -> regSessionId
            P_UTM_SOURCE -> utmSource
            P_UTM_MEDIUM -> utmMedium
            P_UTM_CAMPAIGN -> utmCampaign
            P_SOURCE -> source
            P_SOURCE_SCREEN_TYPE -> sourceScreenType
            P_LANGUAGE -> language
            P_GW_SESSION_ID -> gwSessionId
            P_IP_COUNTRY -> ipCountry
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            else -> null
        }
    }

    companion object {
        const val NAME = "SignupLightFormDisplayed"

        const val P_REG_SESSION_ID = "regSessionId"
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
         * Both accessors check this set before matching a name. A constant missing from it would
         * make its branch unreachable in both methods.
         */
        val PROPERTY_NAMES = setOf(
            P_REG_SESSION_ID,
            P_UTM_SOURCE,
            P_UTM_MEDIUM,
            P_UTM_CAMPAIGN,
            P_SOURCE,
            P_SOURCE_SCREEN_TYPE,
            P_LANGUAGE,
            P_GW_SESSION_ID,
            P_IP_COUNTRY,
            P_IS_IFRAME_EMBEDDED
        )
    }
}
