/*
 * Holds one login-attempt event and exposes it two ways: as a JSON object through Jackson, and as
 * properties read and written by name through the EventData interface. Each constructor parameter
 * is a nullable mutable field tied to a JSON key. The companion's P_ constants drive both
 * getProperty and setProperty. So a key string must match across its constant, the PROPERTY_NAMES
 * set, the @JsonPropertyOrder list and both when branches. Every constructor field defaults to
 * null, so callers may build an empty instance and fill it by name.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Login Attempt Submitted event
 */
@JsonPropertyOrder(
    "en",
    "redirectId",
    "regSessionId",
    "gwSessionId",
    "payoutSessionId",
    "utmSource",
    "utmMedium",
    "utmCampaign",
    "source",
    "sourceScreenType",
    "language",
    "userIdentifier",
    "country",
    "ipCountry",
    "isRememberMe",
    "isOneTimePassword",
    "loginId",
    "isIframeEmbedded",
    "isPasskeys",
    "loginType",
    "web3SessionId"
)
data class LoginAttemptSubmitted @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(P_REG_SESSION_ID) var regSessionId: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_PAYOUT_SESSION_ID) var payoutSessionId: String? = null,
    @JsonProperty(P_UTM_SOURCE) var utmSource: String? = null,
    @JsonProperty(P_UTM_MEDIUM) var utmMedium: String? = null,
    @JsonProperty(P_UTM_CAMPAIGN) var utmCampaign: String? = null,
    @JsonProperty(P_SOURCE) var source: SignupSource? = null,
    @JsonProperty(P_SOURCE_SCREEN_TYPE) var sourceScreenType: SourceScreenType? = null,
    @JsonProperty(P_LANGUAGE) var language: String? = null,
    @JsonProperty(P_USER_IDENTIFIER) var userIdentifier: String? = null,
    @JsonProperty(P_COUNTRY) var country: String? = null,
    @JsonProperty(P_IP_COUNTRY) var ipCountry: String? = null,
    @JsonProperty(P_IS_REMEMBER_ME) var isRememberMe: Boolean? = null,
    @JsonProperty(P_IS_ONE_TIME_PASSWORD) var isOneTimePassword: Boolean? = null,
    @JsonProperty(P_LOGIN_ID) var loginId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null,
    @JsonProperty(P_IS_PASSKEYS) var isPasskeys: Boolean? = null,
    @JsonProperty(P_LOGIN_TYPE) var loginType: LoginType? = null,
    @JsonProperty(P_WEB3_SESSION_ID) var web3SessionId: String? = null,
) : EventData {

    // en is not a constructor parameter, so the data class leaves it out of equals, hashCode, copy
    // and toString. Two instances differing only in en compare equal. It is a var, so
    // deserialization can overwrite the NAME default.
    @JsonProperty("en")
    override var en: String = NAME

    // Without @get:JsonIgnore, Jackson would also serialize a "propertyNames" array. The getter
    // returns the one companion set shared by all instances.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // The else branch below already yields null, so this check changes no result. A null
        // return cannot tell an unknown name from an unset field. For example,
        // getProperty("country") on a fresh instance and getProperty("foo") both return null.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_REDIRECT_ID -> redirectId
            P_REG_SESSION_ID -> regSessionId
            P_GW_SESSION_ID -> gwSessionId
            P_PAYOUT_SESSION_ID -> payoutSessionId
            P_UTM_SOURCE -> utmSource
            P_UTM_MEDIUM -> utmMedium
            P_UTM_CAMPAIGN -> utmCampaign
            P_SOURCE -> source
            P_SOURCE_SCREEN_TYPE -> sourceScreenType
            P_LANGUAGE -> language
            P_USER_IDENTIFIER -> userIdentifier
            P_COUNTRY -> country
            P_IP_COUNTRY -> ipCountry
            P_IS_REMEMBER_ME -> isRememberMe
            P_IS_ONE_TIME_PASSWORD -> isOneTimePassword
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            P_IS_PASSKEYS -> isPasskeys
            P_LOGIN_TYPE -> loginType
            P_WEB3_SESSION_ID -> web3SessionId
            else -> null
        }
    }

    // Values of the wrong type for a property are ignored, as are null values
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so setProperty can never clear a field; assign the field
        // directly to reset it. A value of the wrong type is dropped without conversion or
        // exception. For example, setProperty("isRememberMe", "true") leaves isRememberMe
        // unchanged, because a String is not a Boolean.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_REDIRECT_ID -> if (value is String) redirectId = value
                P_REG_SESSION_ID -> if (value is String) regSessionId = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_PAYOUT_SESSION_ID -> if (value is String) payoutSessionId = value
                P_UTM_SOURCE -> if (value is String) utmSource = value
                P_UTM_MEDIUM -> if (value is String) utmMedium = value
                P_UTM_CAMPAIGN -> if (value is String) utmCampaign = value
                P_SOURCE -> if (value is SignupSource) source = value
                P_SOURCE_SCREEN_TYPE -> if (value is SourceScreenType) sourceScreenType = value
                P_LANGUAGE -> if (value is String) language = value
                P_USER_IDENTIFIER -> if (value is String) userIdentifier = value
                P_COUNTRY -> if (value is String) country = value
                P_IP_COUNTRY -> if (value is String) ipCountry = value
                P_IS_REMEMBER_ME -> if (value is Boolean) isRememberMe = value
                P_IS_ONE_TIME_PASSWORD -> if (value is Boolean) isOneTimePassword = value
                P_LOGIN_ID -> if (value is String) loginId = value
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
                P_IS_PASSKEYS -> if (value is Boolean) isPasskeys = value
                P_LOGIN_TYPE -> if (value is LoginType) loginType = value
                P_WEB3_SESSION_ID -> if (value is String) web3SessionId = value
            }
        }
    }

    companion object {
        /**
         * This is the value every new instance starts with in en.
         */
        const val NAME = "LoginAttemptSubmitted"

        const val P_REDIRECT_ID = "redirectId"
        const val P_REG_SESSION_ID = "regSessionId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_PAYOUT_SESSION_ID = "payoutSessionId"
        const val P_UTM_SOURCE = "utmSource"
        const val P_UTM_MEDIUM = "utmMedium"
        const val P_UTM_CAMPAIGN = "utmCampaign"
        const val P_SOURCE = "source"
        const val P_SOURCE_SCREEN_TYPE = "sourceScreenType"
        const val P_LANGUAGE = "language"
        const val P_USER_IDENTIFIER = "userIdentifier"
        const val P_COUNTRY = "country"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_IS_REMEMBER_ME = "isRememberMe"
        const val P_IS_ONE_TIME_PASSWORD = "isOneTimePassword"
        const val P_LOGIN_ID = "loginId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        const val P_IS_PASSKEYS = "isPasskeys"
        const val P_LOGIN_TYPE = "loginType"
        const val P_WEB3_SESSION_ID = "web3SessionId"

        /**
         * This set holds string literals rather than the P_ constants. If a constant is renamed
         * without editing this set, getProperty returns null for that name and setProperty ignores
         * it. The set has 20 names, and en is not among them, so en cannot be read or written by
         * name.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            "redirectId",
            "regSessionId",
            "gwSessionId",
            "payoutSessionId",
            "utmSource",
            "utmMedium",
            "utmCampaign",
            "source",
            "sourceScreenType",
            "language",
            "userIdentifier",
            "country",
            "ipCountry",
            "isRememberMe",
            "isOneTimePassword",
            "loginId",
            "isIframeEmbedded",
            "isPasskeys",
            "loginType",
            "web3SessionId"
        )
    }
}
