/*
 * Holds the data of one failed-login event and lets it be written to JSON through Jackson and read
 * or written field by field through a property name. A single set of string constants in the
 * companion object names every field. The Jackson annotations, the key order, PROPERTY_NAMES and
 * both `when` blocks all use those constants. Adding a field therefore means touching the
 * constructor, the key order, PROPERTY_NAMES, getProperty and setProperty together. If any one of
 * these is missed, that field silently drops out of name-based access or is placed differently in
 * the JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_COUNTRY
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_ERROR_MESSAGE
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_FAILURE_REASON
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_FAILURE_SUB_REASON
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_GW_SESSION_ID
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_IP_COUNTRY
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_IS_IFRAME_EMBEDDED
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_IS_ONE_TIME_PASSWORD
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_IS_PASSKEYS
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_LANGUAGE
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_LOGIN_ID
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_LOGIN_TYPE
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_PAYOUT_SESSION_ID
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_REDIRECT_ID
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_REG_SESSION_ID
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_SOURCE
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_SOURCE_SCREEN_TYPE
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_USER_IDENTIFIER
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_UTM_CAMPAIGN
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_UTM_MEDIUM
import com.fenretia.wallet.business.events.model.LoginFailure.Companion.P_UTM_SOURCE

/**
 * Jackson writes keys in this order: the event name under "en" first, then the fields in
 * constructor order. Any property not listed here would be written after these. Every field is
 * nullable with a null default, so `LoginFailure()` is a valid empty event that callers fill in
 * afterwards.
 */
@JsonPropertyOrder(
    "en",
    P_REDIRECT_ID,
    P_REG_SESSION_ID,
    P_GW_SESSION_ID,
    P_PAYOUT_SESSION_ID,
    P_UTM_SOURCE,
    P_UTM_MEDIUM,
    P_UTM_CAMPAIGN,
    P_SOURCE,
    P_SOURCE_SCREEN_TYPE,
    P_LANGUAGE,
    P_USER_IDENTIFIER,
    P_COUNTRY,
    P_IP_COUNTRY,
    P_IS_ONE_TIME_PASSWORD,
    P_LOGIN_ID,
    P_IS_IFRAME_EMBEDDED,
    P_FAILURE_REASON,
    P_FAILURE_SUB_REASON,
    P_ERROR_MESSAGE,
    P_IS_PASSKEYS,
    P_LOGIN_TYPE,
)
/**
 * @property redirectId redirect id
 * @property regSessionId id of the registration session
 * @property gwSessionId id of the gateway session
 * @property payoutSessionId id of the payout session
 * @property utmSource utm source data
 * @property utmMedium utm medium data
 * @property utmCampaign utm campaign data
 * @property source signup source of the event
 * @property sourceScreenType type of the source screen
 * @property language user's language
 * @property userIdentifier user's identifier
 * @property country country
 * @property ipCountry IP country
 * @property loginId user's loginId
 * @property isIframeEmbedded indicate if flow is in iframe
 * @property failureReason reason of the failure
 * @property failureSubReason more specific reason of the failure
 * @property errorMessage detail of error
 * @property isPasskeys indicate if passkeys are used
 * @property loginType type of login process
 */
@Suppress("UndocumentedPublicProperty")
public data class LoginFailure(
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
    @JsonProperty(P_IS_ONE_TIME_PASSWORD) var isOneTimePassword: Boolean? = null,
    @JsonProperty(P_LOGIN_ID) var loginId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED) var isIframeEmbedded: Boolean? = null,
    @JsonProperty(P_FAILURE_REASON) var failureReason: String? = null,
    @JsonProperty(P_FAILURE_SUB_REASON) var failureSubReason: String? = null,
    @JsonProperty(P_ERROR_MESSAGE) var errorMessage: String? = null,
    @JsonProperty(P_IS_PASSKEYS) var isPasskeys: Boolean? = null,
    @JsonProperty(P_LOGIN_TYPE) var loginType: LoginType? = null,
) : EventData {
    // The event name lives in the class body, not the constructor. It is therefore left out of the
    // data-class equals, hashCode, toString and copy. Two events that differ only in `en` compare
    // equal, and `copy()` resets it to NAME.
    @JsonProperty("en")
    override var en: String = NAME

    // The name-based getter is kept out of Jackson's property detection so it never turns into a
    // JSON key.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Any name outside PROPERTY_NAMES returns null, and that includes "en". A null result can
        // therefore mean either an unknown name or a known field that is unset. For example,
        // `getProperty("en")` gives null even though `en` holds "LoginFailure".
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Each known name returns its field as it is stored. `source`, `sourceScreenType` and
        // `loginType` come back as their own types, not as strings. The trailing `else` cannot be
        // reached after the guard, but it is required because `when` on a String used as an
        // expression must be exhaustive.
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
            P_IS_ONE_TIME_PASSWORD -> isOneTimePassword
            P_LOGIN_ID -> loginId
            P_IS_IFRAME_EMBEDDED -> isIframeEmbedded
            P_FAILURE_REASON -> failureReason
            P_FAILURE_SUB_REASON -> failureSubReason
            P_ERROR_MESSAGE -> errorMessage
            P_IS_PASSKEYS -> isPasskeys
            P_LOGIN_TYPE -> loginType
            else -> null
        }
    }

    // Without `@get:JsonIgnore`, Jackson would treat this getter as a bean property and write a
    // "propertyNames" key into every event. The getter returns the one shared companion set, so
    // all instances see the same collection.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    /**
     * Sets a known property; null values and values of the wrong type are ignored.
     */
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Unknown names and null values both return without any effect. As a result, a field that
        // has been set cannot be cleared back to null through setProperty; it has to be assigned
        // directly.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        // Each branch assigns only when the value already has the field's exact type, and nothing
        // is converted. For example, `setProperty(P_IS_PASSKEYS, "true")` leaves `isPasskeys`
        // unchanged because a String is not a Boolean. Used as a statement, this `when` needs no
        // `else`, and mismatches are dropped without any signal to the caller.
        when (propertyName) {
            P_REDIRECT_ID -> if (value is String) redirectId = value
            P_REG_SESSION_ID -> if (value is String) regSessionId = value
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_PAYOUT_SESSION_ID -> if (value is String) payoutSessionId = value
            P_UTM_SOURCE -> if (value is String) utmSource = value
            P_UTM_MEDIUM -> if (value is String) utmMedium = value
            P_UTM_CAMPAIGN -> if (value is String) utmCampaign = value
            // Only an actual SignupSource instance is accepted. A string spelling of a source is
            // ignored rather than parsed.
            P_SOURCE -> if (value is SignupSource) source = value
            P_SOURCE_SCREEN_TYPE -> if (value is SourceScreenType) sourceScreenType = value
            P_LANGUAGE -> if (value is String) language = value
            P_USER_IDENTIFIER -> if (value is String) userIdentifier = value
            P_COUNTRY -> if (value is String) country = value
            P_IP_COUNTRY -> if (value is String) ipCountry = value
            // Boolean fields accept only Boolean values, so numeric or textual flags such as 1 or
            // "yes" leave the field as it was.
            P_IS_ONE_TIME_PASSWORD -> if (value is Boolean) isOneTimePassword = value
            P_LOGIN_ID -> if (value is String) loginId = value
            P_IS_IFRAME_EMBEDDED -> if (value is Boolean) isIframeEmbedded = value
            P_FAILURE_REASON -> if (value is String) failureReason = value
            P_FAILURE_SUB_REASON -> if (value is String) failureSubReason = value
            P_ERROR_MESSAGE -> if (value is String) errorMessage = value
            P_IS_PASSKEYS -> if (value is Boolean) isPasskeys = value
            // The last branch handles the login type the same way: the value must already be a
            // LoginType. Every name in PROPERTY_NAMES has a matching branch here and in
            // getProperty.
            P_LOGIN_TYPE -> if (value is LoginType) loginType = value
        }
    }

    // The names are `const val` because Kotlin annotation arguments such as `@JsonProperty` and
    // `@JsonPropertyOrder` must be compile-time constants. PROPERTY_NAMES is built with `setOf`,
    // which keeps insertion order. It holds 21 entries, one per constructor parameter, and leaves
    // out "en", so the event name is outside name-based access.
    public companion object {
        /**
         * Event name
         */
        public const val NAME: String = "LoginFailure"

        /**
         * @see LoginFailure.redirectId
         */
        public const val P_REDIRECT_ID: String = "redirectId"

        /**
         * @see LoginFailure.regSessionId
         */
        public const val P_REG_SESSION_ID: String = "regSessionId"

        /**
         * @see LoginFailure.gwSessionId
         */
        public const val P_GW_SESSION_ID: String = "gwSessionId"

        /**
         * @see LoginFailure.payoutSessionId
         */
        public const val P_PAYOUT_SESSION_ID: String = "payoutSessionId"

        /**
         * @see LoginFailure.utmSource
         */
        public const val P_UTM_SOURCE: String = "utmSource"

        /**
         * @see LoginFailure.utmMedium
         */
        public const val P_UTM_MEDIUM: String = "utmMedium"

        /**
         * @see LoginFailure.utmCampaign
         */
        public const val P_UTM_CAMPAIGN: String = "utmCampaign"

        /**
         * @see LoginFailure.source
         */
        public const val P_SOURCE: String = "source"

        /**
         * @see LoginFailure.sourceScreenType
         */
        public const val P_SOURCE_SCREEN_TYPE: String = "sourceScreenType"

        /**
         * @see LoginFailure.language
         */
        public const val P_LANGUAGE: String = "language"

        /**
         * @see LoginFailure.userIdentifier
         */
        public const val P_USER_IDENTIFIER: String = "userIdentifier"

        /**
         * @see LoginFailure.country
         */
        public const val P_COUNTRY: String = "country"

        /**
         * @see LoginFailure.ipCountry
         */
        public const val P_IP_COUNTRY: String = "ipCountry"

        /**
         * @see LoginFailure.isOneTimePassword
         */
        public const val P_IS_ONE_TIME_PASSWORD: String = "isOneTimePassword"

        /**
         * @see LoginFailure.loginId
         */
        public const val P_LOGIN_ID: String = "loginId"

        /**
         * @see LoginFailure.isIframeEmbedded
         */
        public const val P_IS_IFRAME_EMBEDDED: String = "isIframeEmbedded"

        /**
         * @see LoginFailure.failureReason
         */
        public const val P_FAILURE_REASON: String = "failureReason"

        /**
         * @see LoginFailure.failureSubReason
         */
        public const val P_FAILURE_SUB_REASON: String = "failureSubReason"

        /**
         * @see LoginFailure.errorMessage
         */
        public const val P_ERROR_MESSAGE: String = "errorMessage"

        /**
         * @see LoginFailure.isPasskeys
         */
        public const val P_IS_PASSKEYS: String = "isPasskeys"

        /**
         * @see LoginFailure.loginType
         */
        public const val P_LOGIN_TYPE: String = "loginType"

        /**
         * Names of all properties that can be read and written by name.
         */
        public val PROPERTY_NAMES: Set<String> = setOf(
            P_REDIRECT_ID,
            P_REG_SESSION_ID,
            P_GW_SESSION_ID,
            P_PAYOUT_SESSION_ID,
            P_UTM_SOURCE,
            P_UTM_MEDIUM,
            P_UTM_CAMPAIGN,
            P_SOURCE,
            P_SOURCE_SCREEN_TYPE,
            P_LANGUAGE,
            P_USER_IDENTIFIER,
            P_COUNTRY,
            P_IP_COUNTRY,
            P_IS_ONE_TIME_PASSWORD,
            P_LOGIN_ID,
            P_IS_IFRAME_EMBEDDED,
            P_FAILURE_REASON,
            P_FAILURE_SUB_REASON,
            P_ERROR_MESSAGE,
            P_IS_PASSKEYS,
            P_LOGIN_TYPE,
        )
    }
}
