/*
 * Holds a wallet user's profile attributes as a Jackson-mapped data class and also exposes them by
 * string name through the UserData contract. Each attribute is a nullable constructor property
 * whose JSON name comes from a companion constant, and the same constants drive the serialized
 * field order, the name set returned by propertyNames, and the branches of getProperty and
 * setProperty. Reads and writes by name first check that set, then dispatch on the constant, so a
 * name missing from it is never read or written. Adding an attribute means adding the constructor
 * property, its constant, its PROPERTY_NAMES entry, its JsonPropertyOrder entry and a branch in
 * both getProperty and setProperty.
 */
package com.fenretia.wallet.business.events.model

import java.util.Date
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Serialized output starts with "ut", then lists the attributes in the same order as
 * PROPERTY_NAMES. A name left out here still serializes, but after the listed ones.
 */
@JsonPropertyOrder(
    value = [
        "ut",
        WalletUser.P_CUSTOMER_TYPE,
        WalletUser.P_ENTITY,
        WalletUser.P_ACCOUNT_STATUS,
        WalletUser.P_ACCOUNT_COUNTRY,
        WalletUser.P_ACCOUNT_COUNTRY_NAME,
        WalletUser.P_ACCOUNT_REGION,
        WalletUser.P_ACCOUNT_LANGUAGE,
        WalletUser.P_ACCOUNT_LANGUAGE_NAME,
        WalletUser.P_ACCOUNT_AGE,
        WalletUser.P_HAS_MOBILE_APP,
        WalletUser.P_VIP_STATUS,
        WalletUser.P_HAS_VERIFIED_EMAIL,
        WalletUser.P_HAS_CARD,
        WalletUser.P_HAS_VERIFIED_PHONE_NUM,
        WalletUser.P_HAS_BANK_ACCOUNT,
        WalletUser.P_HAS_P_I_N_SET,
        WalletUser.P_VIP_LEVEL,
        WalletUser.P_CUSTOMER_LEVEL,
        WalletUser.P_KYC_STATUS,
        WalletUser.P_RESTRICTION_STATUS,
        WalletUser.P_RESTRICTED_ACTIONS,
        WalletUser.P_USER_PARENT_ID,
        WalletUser.P_SIGNUP_APP_NAME,
        WalletUser.P_SIGNUP_APP_VERSION,
        WalletUser.P_REFERRAL_TYPE,
        WalletUser.P_SIGNUP_TIME,
        WalletUser.P_SIGNUP_DATE,
        WalletUser.P_HAS_PRE_PAID_CARD,
        WalletUser.P_CUSTOMER_AGE,
        WalletUser.P_HOME_SCREEN,
        WalletUser.P_MOBILE_THEME,
        WalletUser.P_HAS_ACTIVE_PAYSAFECARD_TOKEN,
        WalletUser.P_NOTIFICATION_ID_LIST_ALL,
        WalletUser.P_NOTIFICATION_ID_LIST_UNREAD,
        WalletUser.P_NOTIFICATION_ID_LIST_NEW,
        WalletUser.P_LOYALTY_STATUS,
        WalletUser.P_PASSKEYS_COUNT,
        WalletUser.P_PASSKEYS_STATE
    ]
)
/**
 * Every property defaults to null, so WalletUser() is a valid empty profile and Jackson can fill
 * any subset of fields. Each constant string equals its Kotlin property name, so the JSON name on
 * the constructor parameter and the name derived from the getter agree. signupDate is read and
 * written as text in UTC with milliseconds and an ISO zone suffix, which is "Z" for UTC. Because
 * ut is declared in the body and not the constructor, the generated equals, hashCode, toString and
 * copy ignore it.
 */
data class WalletUser(
    @param:JsonProperty(P_CUSTOMER_TYPE)
    var customerType: CustomerTypeEnum? = null,
    @param:JsonProperty(P_ENTITY)
    var entity: EntityEnum? = null,
    @param:JsonProperty(P_ACCOUNT_STATUS)
    var accountStatus: AccountStatusEnum? = null,
    @param:JsonProperty(P_ACCOUNT_COUNTRY)
    var accountCountry: String? = null,
    @param:JsonProperty(P_ACCOUNT_COUNTRY_NAME)
    var accountCountryName: String? = null,
    @param:JsonProperty(P_ACCOUNT_REGION)
    var accountRegion: String? = null,
    @param:JsonProperty(P_ACCOUNT_LANGUAGE)
    var accountLanguage: String? = null,
    @param:JsonProperty(P_ACCOUNT_LANGUAGE_NAME)
    var accountLanguageName: String? = null,
    @param:JsonProperty(P_ACCOUNT_AGE)
    var accountAge: Long? = null,
    @param:JsonProperty(P_HAS_MOBILE_APP)
    var hasMobileApp: Boolean? = null,
    @param:JsonProperty(P_VIP_STATUS)
    var vipStatus: VipStatusEnum? = null,
    @param:JsonProperty(P_HAS_VERIFIED_EMAIL)
    var hasVerifiedEmail: Boolean? = null,
    @param:JsonProperty(P_HAS_CARD)
    var hasCard: Boolean? = null,
    @param:JsonProperty(P_HAS_VERIFIED_PHONE_NUM)
    var hasVerifiedPhoneNum: Boolean? = null,
    @param:JsonProperty(P_HAS_BANK_ACCOUNT)
    var hasBankAccount: Boolean? = null,
    @param:JsonProperty(P_HAS_P_I_N_SET)
    var hasPINSet: Boolean? = null,
    @param:JsonProperty(P_VIP_LEVEL)
    var vipLevel: VipLevelEnum? = null,
    @param:JsonProperty(P_CUSTOMER_LEVEL)
    var customerLevel: CustomerLevelEnum? = null,
    @param:JsonProperty(P_KYC_STATUS)
    var kycStatus: KycStatusEnum? = null,
    @param:JsonProperty(P_RESTRICTION_STATUS)
    var restrictionStatus: RestrictionStatusEnum? = null,
    @param:JsonProperty(P_RESTRICTED_ACTIONS)
    var restrictedActions: List<String>? = null,
    @param:JsonProperty(P_USER_PARENT_ID)
    var userParentId: String? = null,
    @param:JsonProperty(P_SIGNUP_APP_NAME)
    var signupAppName: String? = null,
    @param:JsonProperty(P_SIGNUP_APP_VERSION)
    var signupAppVersion: String? = null,
    @param:JsonProperty(P_REFERRAL_TYPE)
    var referralType: ReferralType? = null,
    @param:JsonProperty(P_SIGNUP_TIME)
    var signupTime: Long? = null,
    @param:JsonProperty(P_SIGNUP_DATE)
    @param:JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    var signupDate: Date? = null,
    @param:JsonProperty(P_HAS_PRE_PAID_CARD)
    var hasPrePaidCard: Boolean? = null,
    @param:JsonProperty(P_CUSTOMER_AGE)
    var customerAge: Int? = null,
    @param:JsonProperty(P_HOME_SCREEN)
    var homeScreen: List<WidgetType>? = null,
    @param:JsonProperty(P_MOBILE_THEME)
    var mobileTheme: MobileThemeEnum? = null,
    @param:JsonProperty(P_HAS_ACTIVE_PAYSAFECARD_TOKEN)
    var hasActivePaysafecardToken: Boolean? = null,
    @param:JsonProperty(P_NOTIFICATION_ID_LIST_ALL)
    var notificationIdListAll: List<String>? = null,
    @param:JsonProperty(P_NOTIFICATION_ID_LIST_UNREAD)
    var notificationIdListUnread: List<String>? = null,
    @param:JsonProperty(P_NOTIFICATION_ID_LIST_NEW)
    var notificationIdListNew: List<String>? = null,
    @param:JsonProperty(P_LOYALTY_STATUS)
    var loyaltyStatus: LoyaltyStatus? = null,
    @param:JsonProperty(P_PASSKEYS_COUNT)
    var passkeysCount: String? = null,
    @param:JsonProperty(P_PASSKEYS_STATE)
    var passkeysState: PasskeysStateEnum? = null

) : UserData {
    // Written under the JSON key "ut" and set to NAME on every new instance, including those built
    // by copy. It is not in PROPERTY_NAMES, so getProperty("ut") returns null and
    // setProperty("ut", x) does nothing.
    @field:JsonProperty("ut")
    override var ut: String = NAME

    // Marked @JsonIgnore on the getter so the name set is not written into the JSON. It returns
    // the shared companion set, which is the same object on every instance.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Unknown property names resolve to null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // This membership test makes PROPERTY_NAMES the authority for which names are readable. A
        // branch added to the when below without a matching PROPERTY_NAMES entry can never be
        // reached.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Each branch returns the current field as Any?, so callers must cast. For example,
        // getProperty("vipLevel") on a user built with vipLevel = VipLevelEnum.GOLD returns that
        // enum constant, while a field that was never set returns null, just as an unknown name
        // does.
        return when (propertyName) {
            P_CUSTOMER_TYPE -> customerType
            P_ENTITY -> entity
            P_ACCOUNT_STATUS -> accountStatus
            P_ACCOUNT_COUNTRY -> accountCountry
            P_ACCOUNT_COUNTRY_NAME -> accountCountryName
            P_ACCOUNT_REGION -> accountRegion
            P_ACCOUNT_LANGUAGE -> accountLanguage
            P_ACCOUNT_LANGUAGE_NAME -> accountLanguageName
            P_ACCOUNT_AGE -> accountAge
            P_HAS_MOBILE_APP -> hasMobileApp
            P_VIP_STATUS -> vipStatus
            P_HAS_VERIFIED_EMAIL -> hasVerifiedEmail
            P_HAS_CARD -> hasCard
            P_HAS_VERIFIED_PHONE_NUM -> hasVerifiedPhoneNum
            P_HAS_BANK_ACCOUNT -> hasBankAccount
            P_HAS_P_I_N_SET -> hasPINSet
            P_VIP_LEVEL -> vipLevel
            P_CUSTOMER_LEVEL -> customerLevel
            P_KYC_STATUS -> kycStatus
            P_RESTRICTION_STATUS -> restrictionStatus
            P_RESTRICTED_ACTIONS -> restrictedActions
            P_USER_PARENT_ID -> userParentId
            P_SIGNUP_APP_NAME -> signupAppName
            P_SIGNUP_APP_VERSION -> signupAppVersion
            P_REFERRAL_TYPE -> referralType
            P_SIGNUP_TIME -> signupTime
            P_SIGNUP_DATE -> signupDate
            P_HAS_PRE_PAID_CARD -> hasPrePaidCard
            P_CUSTOMER_AGE -> customerAge
            P_HOME_SCREEN -> homeScreen
            P_MOBILE_THEME -> mobileTheme
            P_HAS_ACTIVE_PAYSAFECARD_TOKEN -> hasActivePaysafecardToken
            P_NOTIFICATION_ID_LIST_ALL -> notificationIdListAll
            P_NOTIFICATION_ID_LIST_UNREAD -> notificationIdListUnread
            P_NOTIFICATION_ID_LIST_NEW -> notificationIdListNew
            P_LOYALTY_STATUS -> loyaltyStatus
            P_PASSKEYS_COUNT -> passkeysCount
            P_PASSKEYS_STATE -> passkeysState
            else -> null
        }
    }

    // Null values and values of the wrong type are ignored.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped here, so setProperty cannot clear a field. To reset a field to
        // null, assign the property directly.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // The when has no else branch. A name that passed the membership test but has no
            // branch below is dropped without any change.
            when (propertyName) {
                // Every branch checks the runtime type with is, and a mismatch leaves the field
                // unchanged without any error. For example, passing the String "Merchant" for
                // customerType does nothing, and only CustomerTypeEnum.MERCHANT is stored.
                P_CUSTOMER_TYPE -> if (value is CustomerTypeEnum) customerType = value
                P_ENTITY -> if (value is EntityEnum) entity = value
                P_ACCOUNT_STATUS -> if (value is AccountStatusEnum) accountStatus = value
                P_ACCOUNT_COUNTRY -> if (value is String) accountCountry = value
                P_ACCOUNT_COUNTRY_NAME -> if (value is String) accountCountryName = value
                P_ACCOUNT_REGION -> if (value is String) accountRegion = value
                P_ACCOUNT_LANGUAGE -> if (value is String) accountLanguage = value
                P_ACCOUNT_LANGUAGE_NAME -> if (value is String) accountLanguageName = value
                // Only a boxed Long is accepted. An Int such as 5 fails the is Long check and is
                // dropped, so convert with toLong() first. signupTime follows the same rule.
                P_ACCOUNT_AGE -> if (value is Long) accountAge = value
                P_HAS_MOBILE_APP -> if (value is Boolean) hasMobileApp = value
                P_VIP_STATUS -> if (value is VipStatusEnum) vipStatus = value
                P_HAS_VERIFIED_EMAIL -> if (value is Boolean) hasVerifiedEmail = value
                P_HAS_CARD -> if (value is Boolean) hasCard = value
                P_HAS_VERIFIED_PHONE_NUM -> if (value is Boolean) hasVerifiedPhoneNum = value
                P_HAS_BANK_ACCOUNT -> if (value is Boolean) hasBankAccount = value
                P_HAS_P_I_N_SET -> if (value is Boolean) hasPINSet = value
                P_VIP_LEVEL -> if (value is VipLevelEnum) vipLevel = value
                P_CUSTOMER_LEVEL -> if (value is CustomerLevelEnum) customerLevel = value
                P_KYC_STATUS -> if (value is KycStatusEnum) kycStatus = value
                P_RESTRICTION_STATUS -> if (value is RestrictionStatusEnum) restrictionStatus = value
                // Only the outer List type can be checked because generics are erased at runtime.
                // Callers must pass a list whose elements are String, because the elements are
                // stored without any check. The homeScreen branch and the three notification-list
                // branches work the same way.
                P_RESTRICTED_ACTIONS -> if (value is List<*>) restrictedActions = value as List<String>
                P_USER_PARENT_ID -> if (value is String) userParentId = value
                P_SIGNUP_APP_NAME -> if (value is String) signupAppName = value
                P_SIGNUP_APP_VERSION -> if (value is String) signupAppVersion = value
                P_REFERRAL_TYPE -> if (value is ReferralType) referralType = value
                P_SIGNUP_TIME -> if (value is Long) signupTime = value
                // A Date is required here. A Long timestamp passed for this name is dropped, since
                // epoch numbers belong to signupTime, which is a separate field.
                P_SIGNUP_DATE -> if (value is Date) signupDate = value
                P_HAS_PRE_PAID_CARD -> if (value is Boolean) hasPrePaidCard = value
                // customerAge takes an Int, unlike accountAge, which takes a Long. A Long such as
                // 30L fails the is Int check and leaves the field unchanged.
                P_CUSTOMER_AGE -> if (value is Int) customerAge = value
                P_HOME_SCREEN -> if (value is List<*>) homeScreen = value as List<WidgetType>
                P_MOBILE_THEME -> if (value is MobileThemeEnum) mobileTheme = value
                P_HAS_ACTIVE_PAYSAFECARD_TOKEN -> if (value is Boolean) hasActivePaysafecardToken = value
                P_NOTIFICATION_ID_LIST_ALL -> if (value is List<*>) notificationIdListAll = value as List<String>
                P_NOTIFICATION_ID_LIST_UNREAD -> if (value is List<*>) notificationIdListUnread = value as List<String>
                P_NOTIFICATION_ID_LIST_NEW -> if (value is List<*>) notificationIdListNew = value as List<String>
                P_LOYALTY_STATUS -> if (value is LoyaltyStatus) loyaltyStatus = value
                // passkeysCount is typed as String, so a numeric count has to be passed as text.
                // An Int or Long fails the is String check and is dropped.
                P_PASSKEYS_COUNT -> if (value is String) passkeysCount = value
                P_PASSKEYS_STATE -> if (value is PasskeysStateEnum) passkeysState = value
            }
        }
    }

    // In every enum below, the @JsonProperty text equals the value argument and differs from the
    // constant name only in case or underscores. Keep the two strings identical when editing.
    enum class AccountStatusEnum(val value: String) {
        @JsonProperty("Full")
        FULL("Full"),

        @JsonProperty("Light")
        LIGHT("Light"),

        @JsonProperty("Unified")
        UNIFIED("Unified")
    }

    enum class CustomerLevelEnum(val value: String) {
        @JsonProperty("Base")
        BASE("Base"),

        @JsonProperty("true")
        TRUE("true")
    }

    enum class CustomerTypeEnum(val value: String) {
        @JsonProperty("Merchant")
        MERCHANT("Merchant"),

        @JsonProperty("Customer")
        CUSTOMER("Customer")
    }

    enum class EntityEnum(val value: String) {
        @JsonProperty("Ltd")
        LTD("Ltd"),

        @JsonProperty("Inc")
        INC("Inc"),

        @JsonProperty("PPSL")
        PPSL("PPSL"),

        @JsonProperty("Other")
        OTHER("Other")
    }

    enum class KycStatusEnum(val value: String) {
        @JsonProperty("Verified")
        VERIFIED("Verified"),

        @JsonProperty("Unverified")
        UNVERIFIED("Unverified")
    }

    enum class MobileThemeEnum(val value: String) {
        @JsonProperty("Light")
        LIGHT("Light"),

        @JsonProperty("Dark")
        DARK("Dark")
    }

    enum class PasskeysStateEnum(val value: String) {
        @JsonProperty("Enabled")
        ENABLED("Enabled"),

        @JsonProperty("Disabled")
        DISABLED("Disabled")
    }

    // The JSON text "NonRestricted" has no underscore while the constant NON_RESTRICTED does. The
    // mapping depends on the annotation, not on the constant name.
    enum class RestrictionStatusEnum(val value: String) {
        @JsonProperty("Restricted")
        RESTRICTED("Restricted"),

        @JsonProperty("NonRestricted")
        NON_RESTRICTED("NonRestricted")
    }

    enum class VipLevelEnum(val value: String) {
        @JsonProperty("Bronze")
        BRONZE("Bronze"),

        @JsonProperty("Silver")
        SILVER("Silver"),

        @JsonProperty("Gold")
        GOLD("Gold"),

        @JsonProperty("Diamond")
        DIAMOND("Diamond"),

        @JsonProperty("Bronzepro")
        BRONZEPRO("Bronzepro"),

        @JsonProperty("Exclusive")
        EXCLUSIVE("Exclusive"),

        @JsonProperty("None")
        NONE("None")
    }

    enum class VipStatusEnum(val value: String) {
        @JsonProperty("VIP")
        VIP("VIP"),

        @JsonProperty("Regular")
        REGULAR("Regular")
    }

    // The constants here are compile-time values, so they can be used as annotation arguments such
    // as @JsonProperty and @JsonPropertyOrder.
    companion object {
        /**
         * NAME is the default value of ut for every instance.
         */
        const val NAME = "WalletUser"

        /**
         * Each string must equal the Kotlin property it names. The same constant feeds the JSON
         * annotation, the order list and both name-dispatch methods, so renaming one string
         * changes all four together.
         */
        const val P_CUSTOMER_TYPE = "customerType"
        const val P_ENTITY = "entity"
        const val P_ACCOUNT_STATUS = "accountStatus"
        const val P_ACCOUNT_COUNTRY = "accountCountry"
        const val P_ACCOUNT_COUNTRY_NAME = "accountCountryName"
        const val P_ACCOUNT_REGION = "accountRegion"
        const val P_ACCOUNT_LANGUAGE = "accountLanguage"
        const val P_ACCOUNT_LANGUAGE_NAME = "accountLanguageName"
        const val P_ACCOUNT_AGE = "accountAge"
        const val P_HAS_MOBILE_APP = "hasMobileApp"
        const val P_VIP_STATUS = "vipStatus"
        const val P_HAS_VERIFIED_EMAIL = "hasVerifiedEmail"
        const val P_HAS_CARD = "hasCard"
        const val P_HAS_VERIFIED_PHONE_NUM = "hasVerifiedPhoneNum"
        const val P_HAS_BANK_ACCOUNT = "hasBankAccount"
        const val P_HAS_P_I_N_SET = "hasPINSet"
        const val P_VIP_LEVEL = "vipLevel"
        const val P_CUSTOMER_LEVEL = "customerLevel"
        const val P_KYC_STATUS = "kycStatus"
        const val P_RESTRICTION_STATUS = "restrictionStatus"
        const val P_RESTRICTED_ACTIONS = "restrictedActions"
        const val P_USER_PARENT_ID = "userParentId"
        const val P_SIGNUP_APP_NAME = "signupAppName"
        const val P_SIGNUP_APP_VERSION = "signupAppVersion"
        const val P_REFERRAL_TYPE = "referralType"
        const val P_SIGNUP_TIME = "signupTime"
        const val P_SIGNUP_DATE = "signupDate"
        const val P_HAS_PRE_PAID_CARD = "hasPrePaidCard"
        const val P_CUSTOMER_AGE = "customerAge"
        const val P_HOME_SCREEN = "homeScreen"
        const val P_MOBILE_THEME = "mobileTheme"
        const val P_HAS_ACTIVE_PAYSAFECARD_TOKEN = "hasActivePaysafecardToken"
        const val P_NOTIFICATION_ID_LIST_ALL = "notificationIdListAll"
        const val P_NOTIFICATION_ID_LIST_UNREAD = "notificationIdListUnread"
        const val P_NOTIFICATION_ID_LIST_NEW = "notificationIdListNew"
        const val P_LOYALTY_STATUS = "loyaltyStatus"
        const val P_PASSKEYS_COUNT = "passkeysCount"
        const val P_PASSKEYS_STATE = "passkeysState"

        /**
         * setOf keeps insertion order, so iterating propertyNames yields the names in the same
         * order as the serialized output after "ut". Membership here is what getProperty and
         * setProperty test first, so leaving a name out makes that field unreachable by name even
         * if it has branches below.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_CUSTOMER_TYPE,
            P_ENTITY,
            P_ACCOUNT_STATUS,
            P_ACCOUNT_COUNTRY,
            P_ACCOUNT_COUNTRY_NAME,
            P_ACCOUNT_REGION,
            P_ACCOUNT_LANGUAGE,
            P_ACCOUNT_LANGUAGE_NAME,
            P_ACCOUNT_AGE,
            P_HAS_MOBILE_APP,
            P_VIP_STATUS,
            P_HAS_VERIFIED_EMAIL,
            P_HAS_CARD,
            P_HAS_VERIFIED_PHONE_NUM,
            P_HAS_BANK_ACCOUNT,
            P_HAS_P_I_N_SET,
            P_VIP_LEVEL,
            P_CUSTOMER_LEVEL,
            P_KYC_STATUS,
            P_RESTRICTION_STATUS,
            P_RESTRICTED_ACTIONS,
            P_USER_PARENT_ID,
            P_SIGNUP_APP_NAME,
            P_SIGNUP_APP_VERSION,
            P_REFERRAL_TYPE,
            P_SIGNUP_TIME,
            P_SIGNUP_DATE,
            P_HAS_PRE_PAID_CARD,
            P_CUSTOMER_AGE,
            P_HOME_SCREEN,
            P_MOBILE_THEME,
            P_HAS_ACTIVE_PAYSAFECARD_TOKEN,
            P_NOTIFICATION_ID_LIST_ALL,
            P_NOTIFICATION_ID_LIST_UNREAD,
            P_NOTIFICATION_ID_LIST_NEW,
            P_LOYALTY_STATUS,
            P_PASSKEYS_COUNT,
            P_PASSKEYS_STATE
        )
    }
}
