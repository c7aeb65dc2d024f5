/*
 * Defines the payload of a login-success event as nullable fields that Jackson writes in a fixed
 * key order, with an "en" key that carries the event name. Through the EventData interface,
 * callers can also read and write each field by its string key. The companion's string constants
 * act as both the JSON keys and those lookup keys. PROPERTY_NAMES gates both accessors, so only
 * listed keys are reachable by name, and the accessors themselves are kept out of the JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * "en" comes first, then every field constant. Because the keys are the same constants used by the
 * name-based accessors, renaming a constant changes the JSON key and the lookup key together.
 */
@JsonPropertyOrder(
    "en", LoginSuccess.P_REDIRECT_ID, LoginSuccess.P_REG_SESSION_ID, LoginSuccess.P_GW_SESSION_ID,
    LoginSuccess.P_PAYOUT_SESSION_ID, LoginSuccess.P_UTM_SOURCE, LoginSuccess.P_UTM_MEDIUM,
    LoginSuccess.P_UTM_CAMPAIGN, LoginSuccess.P_SOURCE, LoginSuccess.P_SOURCE_SCREEN_TYPE,
    LoginSuccess.P_LANGUAGE, LoginSuccess.P_USER_IDENTIFIER, LoginSuccess.P_COUNTRY,
    LoginSuccess.P_IP_COUNTRY, LoginSuccess.P_IS_REMEMBER_ME, LoginSuccess.P_IS_ONE_TIME_PASSWORD,
    LoginSuccess.P_LOGIN_ID, LoginSuccess.P_IS_IFRAME_EMBEDDED, LoginSuccess.P_IS_PASSKEYS, LoginSuccess.P_LOGIN_TYPE
)
data class LoginSuccess @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID)
    var redirectId: String? = null,
    @JsonProperty(P_REG_SESSION_ID)
    var regSessionId: String? = null,
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,
    @JsonProperty(P_PAYOUT_SESSION_ID)
    var payoutSessionId: String? = null,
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
    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = null,
    @JsonProperty(P_IS_REMEMBER_ME)
    var isRememberMe: Boolean? = null,
    @JsonProperty(P_IS_ONE_TIME_PASSWORD)
    var isOneTimePassword: Boolean? = null,
    @JsonProperty(P_LOGIN_ID)
    var loginId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null,
    @JsonProperty(P_IS_PASSKEYS)
    var isPasskeys: Boolean? = null,
    @JsonProperty(P_LOGIN_TYPE)
    var loginType: LoginType? = null

) : EventData {

    // Because it is declared in the body, en is outside the data-class equals and copy. It starts
    // as NAME, but being a var it can be overwritten during deserialization.
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown key returns null here, before the when is reached. For example, "en" is not
        // in PROPERTY_NAMES, so getProperty("en") gives null.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // A null result can mean either an unset field or an unknown key. Callers that need to
        // tell these apart can check propertyNames first.
        return when (propertyName) {
            P_LOGIN_TYPE -> loginType
            P_LANGUAGE -> language
            P_IS_REMEMBER_ME -> isRememberMe
            P_IS_ONE_TIME_PASSWORD -> isOneTimePassword
            P_SOURCE -> source
            P_USER_IDENTIFIER -> userIdentifier
            P_SOURCE_SCREEN_TYPE -> sourceScreenType
            P_UTM_CAMPAIGN -> utmCampaign
            P_IP_COUNTRY -> ipCountry
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            P_UTM_MEDIUM -> utmMedium
            P_UTM_SOURCE -> utmSource
            P_REG_SESSION_ID -> regSessionId
            P_GW_SESSION_ID -> gwSessionId
            P_LOGIN_ID -> loginId
            P_IS_PASSKEYS -> isPasskeys
            P_COUNTRY -> country
            P_PAYOUT_SESSION_ID -> payoutSessionId
            P_REDIRECT_ID -> redirectId
            else -> null
        }
    }

    // The use-site target puts JsonIgnore on the getter, so Jackson does not emit propertyNames.
    // Every instance returns the same companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Null values and values of a mismatching type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // As a worked case, setProperty("isRememberMe", "true") leaves the field unchanged because
        // a String is not a Boolean. A null value cannot clear a field through this path, so
        // clearing needs direct assignment.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                // The is-check smart-casts value, which lets it be assigned to the typed field
                // without an explicit cast.
                P_LOGIN_TYPE -> if (value is LoginType) loginType = value
                P_LANGUAGE -> if (value is String) language = value
                P_IS_REMEMBER_ME -> if (value is Boolean) isRememberMe = value
                P_IS_ONE_TIME_PASSWORD -> if (value is Boolean) isOneTimePassword = value
                P_SOURCE -> if (value is SignupSource) source = value
                P_USER_IDENTIFIER -> if (value is String) userIdentifier = value
                P_SOURCE_SCREEN_TYPE -> if (value is SourceScreenType) sourceScreenType = value
                P_UTM_CAMPAIGN -> if (value is String) utmCampaign = value
                P_IP_COUNTRY -> if (value is String) ipCountry = value
                P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
                P_UTM_MEDIUM -> if (value is String) utmMedium = value
                P_UTM_SOURCE -> if (value is String) utmSource = value
                P_REG_SESSION_ID -> if (value is String) regSessionId = value
                P_GW_SESSION_ID -> if (value is String) gwSessionId = value
                P_LOGIN_ID -> if (value is String) loginId = value
                P_IS_PASSKEYS -> if (value is Boolean) isPasskeys = value
                P_COUNTRY -> if (value is String) country = value
                P_PAYOUT_SESSION_ID -> if (value is String) payoutSessionId = value
                P_REDIRECT_ID -> if (value is String) redirectId = value
            }
        }
    }

    // Adding a field means adding a constant here and updating PROPERTY_NAMES, both when blocks
    // and the JsonPropertyOrder list.
    companion object {
        const val NAME = "LoginSuccess"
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

        /**
         * The set holds 19 keys, one per constructor field, and leaves out "en", so name-based
         * access can neither read nor change the event name.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_REDIRECT_ID, P_REG_SESSION_ID, P_GW_SESSION_ID, P_PAYOUT_SESSION_ID, P_UTM_SOURCE, P_UTM_MEDIUM,
            P_UTM_CAMPAIGN, P_SOURCE, P_SOURCE_SCREEN_TYPE, P_LANGUAGE, P_USER_IDENTIFIER, P_COUNTRY, P_IP_COUNTRY,
            P_IS_REMEMBER_ME, P_IS_ONE_TIME_PASSWORD, P_LOGIN_ID, P_IS_IFRAME_EMBEDDED, P_IS_PASSKEYS, P_LOGIN_TYPE
        )
    }
}
