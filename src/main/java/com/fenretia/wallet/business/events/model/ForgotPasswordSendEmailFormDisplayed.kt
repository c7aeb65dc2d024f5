/*
 * Holds the data for an event recorded when the forgot-password send-email form is displayed, and
 * lets Jackson serialize it with "en" written first. Generic callers can also read and write
 * fields by name through getProperty and setProperty. Both accept only names listed in
 * PROPERTY_NAMES, so the constants, that set and the two when blocks must stay in step. Equality
 * ignores "en".
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    "regSessionId",
    "utmSource",
    "utmMedium",
    "utmCampaign",
    "source",
    "sourceScreenType",
    "language",
    "userIdentifier",
    "country",
    "gwSessionId",
    "ipCountry",
    "isIframeEmbedded"
)
data class ForgotPasswordSendEmailFormDisplayed @JvmOverloads constructor(
    @JsonProperty(P_REG_SESSION_ID) var regSessionId: String? = null,
    @JsonProperty(P_UTM_SOURCE) var utmSource: String? = null,
    @JsonProperty(P_UTM_MEDIUM) var utmMedium: String? = null,
    @JsonProperty(P_UTM_CAMPAIGN) var utmCampaign: String? = null,
    @JsonProperty(P_SOURCE) var source: SignupSource? = null,
    @JsonProperty(P_SOURCE_SCREEN_TYPE) var sourceScreenType: SourceScreenType? = null,
    @JsonProperty(P_LANGUAGE) var language: String? = null,
    @JsonProperty(P_USER_IDENTIFIER) var userIdentifier: String? = null,
    @JsonProperty(P_COUNTRY) var country: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_IP_COUNTRY) var ipCountry: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null
) : EventData {

    /**
     * Declared in the body, not the constructor, so copy() does not carry it over and toString()
     * and equals() leave it out; it starts as NAME but is mutable.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    /**
     * The when branches return different types (String, SignupSource, SourceScreenType, Boolean),
     * so the result is widened to Any?, which is why the cast warning is suppressed.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Names outside PROPERTY_NAMES, including "en", return null just as an unset field does.
        return if (propertyName in PROPERTY_NAMES) {
            when(propertyName) {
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
        } else null
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so this method can set a field but never clear it back to null.
        if (propertyName in PROPERTY_NAMES && value != null)
            when(propertyName) {
                // A value of the wrong type is silently ignored; for example,
                // setProperty("isIframeEmbedded", "true") leaves isIframeEmbedded unchanged
                // because "true" is a String, not a Boolean.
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

    /**
     * Compares exactly the twelve constructor fields and leaves out en. The hashCode that the data
     * class generates also uses only those fields, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ForgotPasswordSendEmailFormDisplayed
        return regSessionId == other.regSessionId &&
            utmSource == other.utmSource &&
            utmMedium == other.utmMedium &&
            utmCampaign == other.utmCampaign &&
            source == other.source &&
            sourceScreenType == other.sourceScreenType &&
            language == other.language &&
            userIdentifier == other.userIdentifier &&
            country == other.country &&
            gwSessionId == other.gwSessionId &&
            ipCountry == other.ipCountry &&
            isIframeEmbedded == other.isIframeEmbedded
    }

    companion object {
        const val NAME = "ForgotPasswordSendEmailFormDisplayed"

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
         * These literals repeat the P_ constants by hand, so a renamed constant must be changed
         * here as well. Otherwise the membership checks in getProperty and setProperty will reject
         * the new name.
         */
        val PROPERTY_NAMES = setOf(
            "regSessionId",
            "utmSource",
            "utmMedium",
            "utmCampaign",
            "source",
            "sourceScreenType",
            "language",
            "userIdentifier",
            "country",
            "gwSessionId",
            "ipCountry",
            "isIframeEmbedded"
        )
    }
}
