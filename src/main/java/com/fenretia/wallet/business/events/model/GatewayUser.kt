/*
 * Holds one user's profile as a record of nullable, mutable fields. Jackson reads and writes the
 * record under fixed JSON keys in a fixed order, and other code can also read and write it by name
 * through getProperty and setProperty. The companion's P_ constants supply the keys to
 * @JsonProperty, @JsonPropertyOrder and PROPERTY_NAMES. Both name-based methods first check
 * PROPERTY_NAMES and then match the same names as string literals. Nested enums give the closed
 * sets of text that some fields accept. equals compares every constructor property and leaves ut
 * out.
 */
package com.fenretia.wallet.business.events.model

import java.util.Date
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * Sets the key order of serialized JSON: "ut" first, then the remaining keys in constructor order.
 * Jackson writes any property missing from this list after the listed ones, so a new field left
 * out here still appears, only at the end. Key order has no effect on reading, and input keys may
 * come in any order.
 */
@JsonPropertyOrder(
    "ut",
    (GatewayUser.P_USER_TYPE),
    (GatewayUser.P_CUSTOMER_TYPE),
    (GatewayUser.P_BRAND),
    (GatewayUser.P_ENTITY),
    (GatewayUser.P_SIGNUP_TIME),
    (GatewayUser.P_SIGNUP_DATE),
    (GatewayUser.P_ACCOUNT_AGE),
    (GatewayUser.P_ACCOUNT_STATUS),
    (GatewayUser.P_SIGNUP_APP_NAME),
    (GatewayUser.P_SIGNUP_APP_VERSION),
    (GatewayUser.P_SIGNUP_UTM_SOURCE),
    (GatewayUser.P_SIGNUP_UTM_MEDIUM),
    (GatewayUser.P_SIGNUP_UTM_CAMPAIGN),
    (GatewayUser.P_SIGNUP_SOURCE),
    (GatewayUser.P_ACCOUNT_COUNTRY),
    (GatewayUser.P_ACCOUNT_REGION),
    (GatewayUser.P_ACCOUNT_LANGUAGE),
    (GatewayUser.P_CUSTOMER_AGE),
    (GatewayUser.P_REFERRAL_TYPE),
    (GatewayUser.P_KYC_STATUS),
    (GatewayUser.P_CUSTOMER_LEVEL),
    (GatewayUser.P_VIP_STATUS),
    (GatewayUser.P_VIP_LEVEL),
    (GatewayUser.P_RESTRICTION_STATUS),
    (GatewayUser.P_RESTRICTED_ACTIONS),
    (GatewayUser.P_RESTRICTION_REASONS),
    (GatewayUser.P_RESTRICTIONS_APPLIED_BY),
    (GatewayUser.P_HAS_VERIFIED_EMAIL),
    (GatewayUser.P_HAS_VERIFIED_PHONE_NUM),
    (GatewayUser.P_HAS_P_I_N_SET),
    (GatewayUser.P_HAS_CARD),
    (GatewayUser.P_HAS_BANK_ACCOUNT),
    (GatewayUser.P_HAS_PRE_PAID_CARD),
    (GatewayUser.P_HAS_MOBILE_APP),
    (GatewayUser.P_IS_TEST),
    (GatewayUser.P_IS_TRUE_PLAYER),
    (GatewayUser.P_IS_INDEPENDENT),
    (GatewayUser.P_IS_ADOPTED),
    (GatewayUser.P_FIRST_FUNDING_TYPE),
    (GatewayUser.P_FIRST_FUNDING_INSTRUMENT),
    (GatewayUser.P_FIRST_USAGE_TYPE),
    (GatewayUser.P_FIRST_USAGE_INSTRUMENT),
    (GatewayUser.P_HAS_GW_SESSION),
    (GatewayUser.P_HAS_GW_PAYMENT_ATTEMPT),
    (GatewayUser.P_HAS_GW_PAYMENT_SUCCESS),
    (GatewayUser.P_HAS_GW_GAMING_PAYMENT_SUCCESS),
    (GatewayUser.P_HAS_REMEMBER_ME),
)
data class GatewayUser @JvmOverloads constructor(
    @JsonProperty(P_USER_TYPE)
    var userType: String? = null,

    /**
     * Merchant or Customer
     */
    @JsonProperty(P_CUSTOMER_TYPE)
    var customerType: CustomerTypeEnum? = null,

    /**
     * Neteller, Skrill, Binance, FTX etc.
     */
    @JsonProperty(P_BRAND)
    var brand: BrandEnum? = null,

    /**
     * Ltd, Inc, PPSL Other
     */
    @JsonProperty(P_ENTITY)
    var entity: EntityEnum? = null,

    @JsonProperty(P_SIGNUP_TIME)
    var signupTime: Long? = null,

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    @JsonProperty(P_SIGNUP_DATE)
    var signupDate: Date? = null,

    @JsonProperty(P_ACCOUNT_AGE)
    var accountAge: Long? = null,

    @JsonProperty(P_ACCOUNT_STATUS)
    var accountStatus: AccountStatusEnum? = null,

    /**
     * Identifies the app the signup is performed on.
     */
    @JsonProperty(P_SIGNUP_APP_NAME)
    var signupAppName: String? = null,

    /**
     * Identifies the app version the signup is performed on.
     */
    @JsonProperty(P_SIGNUP_APP_VERSION)
    var signupAppVersion: String? = null,

    /**
     * If user has signup using utm params.
     */
    @JsonProperty(P_SIGNUP_UTM_SOURCE)
    var signupUtmSource: String? = null,

    @JsonProperty(P_SIGNUP_UTM_MEDIUM)
    var signupUtmMedium: String? = null,

    @JsonProperty(P_SIGNUP_UTM_CAMPAIGN)
    var signupUtmCampaign: String? = null,

    @JsonProperty(P_SIGNUP_SOURCE)
    var signupSource: String? = null,

    @JsonProperty(P_ACCOUNT_COUNTRY)
    var accountCountry: String? = null,

    @JsonProperty(P_ACCOUNT_REGION)
    var accountRegion: String? = null,

    @JsonProperty(P_ACCOUNT_LANGUAGE)
    var accountLanguage: String? = null,

    /**
     * Age of merchant/consumer
     */
    @JsonProperty(P_CUSTOMER_AGE)
    var customerAge: Int? = null,

    /**
     * Referral info
     */
    @JsonProperty(P_REFERRAL_TYPE)
    var referralType: ReferralType? = null,

    @JsonProperty(P_KYC_STATUS)
    var kycStatus: KycStatusEnum? = null,

    @JsonProperty(P_CUSTOMER_LEVEL)
    var customerLevel: CustomerLevelEnum? = null,

    /**
     * VIP status of a user
     */
    @JsonProperty(P_VIP_STATUS)
    var vipStatus: VipStatusEnum? = null,

    /**
     * VIP level of a user.
     */
    @JsonProperty(P_VIP_LEVEL)
    var vipLevel: VipLevelEnum? = null,

    /**
     * Identifies whether user is restricted or not
     */
    @JsonProperty(P_RESTRICTION_STATUS)
    var restrictionStatus: RestrictionStatusEnum? = null,

    /**
     * Actions which are restricted for this user.
     */
    @JsonProperty(P_RESTRICTED_ACTIONS)
    var restrictedActions: List<String>? = null,

    /**
     * Reasons for user being restricted.
     */
    @JsonProperty(P_RESTRICTION_REASONS)
    var restrictionReasons: List<String>? = null,

    /**
     * Source which has inflicted a restriction on the user
     */
    @JsonProperty(P_RESTRICTIONS_APPLIED_BY)
    var restrictionsAppliedBy: List<String>? = null,

    @JsonProperty(P_HAS_VERIFIED_EMAIL)
    var hasVerifiedEmail: Boolean? = null,

    @JsonProperty(P_HAS_VERIFIED_PHONE_NUM)
    var hasVerifiedPhoneNum: Boolean? = null,

    @JsonProperty(P_HAS_P_I_N_SET)
    var hasPINSet: Boolean? = null,

    /**
     * True or False for hasCard. Nullable, default null
     */
    @JsonProperty(P_HAS_CARD)
    var hasCard: Boolean? = null,

    /**
     * True or False for hasBankAccount. Nullable, default null
     */
    @JsonProperty(P_HAS_BANK_ACCOUNT)
    var hasBankAccount: Boolean? = null,

    /**
     * True or False for hasPrePaidCard. Nullable, default null
     */
    @JsonProperty(P_HAS_PRE_PAID_CARD)
    var hasPrePaidCard: Boolean? = null,

    @JsonProperty(P_HAS_MOBILE_APP)
    var hasMobileApp: Boolean? = null,

    /**
     * True, False
     */
    @JsonProperty(P_IS_TEST)
    var isTest: Boolean? = null,

    @JsonProperty(P_IS_TRUE_PLAYER)
    var isTruePlayer: Boolean? = null,

    @JsonProperty(P_IS_INDEPENDENT)
    var isIndependent: Boolean? = null,

    @JsonProperty(P_IS_ADOPTED)
    var isAdopted: Boolean? = null,

    @JsonProperty(P_FIRST_FUNDING_TYPE)
    var firstFundingType: String? = null,

    @JsonProperty(P_FIRST_FUNDING_INSTRUMENT)
    var firstFundingInstrument: String? = null,

    @JsonProperty(P_FIRST_USAGE_TYPE)
    var firstUsageType: String? = null,

    @JsonProperty(P_FIRST_USAGE_INSTRUMENT)
    var firstUsageInstrument: String? = null,

    /**
     * 'True'/'False' Nullable, default null
     */
    @JsonProperty(P_HAS_GW_SESSION)
    var hasGwSession: Boolean? = null,

    /**
     * 'True'/'False' Nullable, default null
     */
    @JsonProperty(P_HAS_GW_PAYMENT_ATTEMPT)
    var hasGwPaymentAttempt: Boolean? = null,

    /**
     * 'True'/'False' Nullable, default null
     */
    @JsonProperty(P_HAS_GW_PAYMENT_SUCCESS)
    var hasGwPaymentSuccess: Boolean? = null,

    /**
     * 'True'/'False' Nullable, default null
     */
    @JsonProperty(P_HAS_GW_GAMING_PAYMENT_SUCCESS)
    var hasGwGamingPaymentSuccess: Boolean? = null,

    /**
     * 'True'/'False' Nullable, default null
     */
    @JsonProperty(P_HAS_REMEMBER_ME)
    var hasRememberMe: Boolean? = null,
) : UserData {

    // Not a constructor parameter, so copy, toString, the component functions and equals all
    // ignore it. Every instance starts with "p", including each copy, and nothing in this class
    // reassigns it. Its key is the literal "ut" rather than a P_ constant. It appears in
    // @JsonPropertyOrder but not in PROPERTY_NAMES.
    @JsonProperty("ut")
    override var ut: String = "p"

    // The strings below are what @JsonProperty and @JsonPropertyOrder receive. Changing one changes the
    // name a property is known by, while renaming the Kotlin property alone does not.
    companion object {

        /**
         * Name of the entity
         */
        @JvmField
        val NAME = "GatewayUser"

        // PROPERTY NAMES
        const val P_USER_TYPE = "userType"
        /**
         * Each const string is inlined into every caller at compile time, so code built against an
         * old value keeps it until recompiled. getProperty and setProperty match literal strings,
         * not these constants. If P_BRAND became "brandName", the JSON key and PROPERTY_NAMES
         * would change, but getProperty("brandName") would pass the set check, miss every branch
         * and return null, and setProperty would ignore it.
         */
        const val P_CUSTOMER_TYPE = "customerType"
        const val P_BRAND = "brand"
        const val P_ENTITY = "entity"
        const val P_SIGNUP_TIME = "signupTime"
        const val P_SIGNUP_DATE = "signupDate"
        const val P_ACCOUNT_AGE = "accountAge"
        const val P_ACCOUNT_STATUS = "accountStatus"
        const val P_SIGNUP_APP_NAME = "signupAppName"
        const val P_SIGNUP_APP_VERSION = "signupAppVersion"
        const val P_SIGNUP_UTM_SOURCE = "signupUtmSource"
        const val P_SIGNUP_UTM_MEDIUM = "signupUtmMedium"
        const val P_SIGNUP_UTM_CAMPAIGN = "signupUtmCampaign"
        const val P_SIGNUP_SOURCE = "signupSource"
        const val P_ACCOUNT_COUNTRY = "accountCountry"
        const val P_ACCOUNT_REGION = "accountRegion"
        const val P_ACCOUNT_LANGUAGE = "accountLanguage"
        const val P_CUSTOMER_AGE = "customerAge"
        const val P_REFERRAL_TYPE = "referralType"
        const val P_KYC_STATUS = "kycStatus"
        const val P_CUSTOMER_LEVEL = "customerLevel"
        const val P_VIP_STATUS = "vipStatus"
        const val P_VIP_LEVEL = "vipLevel"
        const val P_RESTRICTION_STATUS = "restrictionStatus"
        const val P_RESTRICTED_ACTIONS = "restrictedActions"
        const val P_RESTRICTION_REASONS = "restrictionReasons"
        const val P_RESTRICTIONS_APPLIED_BY = "restrictionsAppliedBy"
        const val P_HAS_VERIFIED_EMAIL = "hasVerifiedEmail"
        const val P_HAS_VERIFIED_PHONE_NUM = "hasVerifiedPhoneNum"
        /**
         * The text keeps the capitals of "PIN", and the literal branches in getProperty and
         * setProperty spell it the same way. "hasPinSet", with lower-case letters, is not in
         * PROPERTY_NAMES, so both methods treat it as unknown.
         */
        const val P_HAS_P_I_N_SET = "hasPINSet"
        const val P_HAS_CARD = "hasCard"
        const val P_HAS_BANK_ACCOUNT = "hasBankAccount"
        const val P_HAS_PRE_PAID_CARD = "hasPrePaidCard"
        const val P_HAS_MOBILE_APP = "hasMobileApp"
        const val P_IS_TEST = "isTest"
        const val P_IS_TRUE_PLAYER = "isTruePlayer"
        const val P_IS_INDEPENDENT = "isIndependent"
        const val P_IS_ADOPTED = "isAdopted"
        const val P_FIRST_FUNDING_TYPE = "firstFundingType"
        const val P_FIRST_FUNDING_INSTRUMENT = "firstFundingInstrument"
        const val P_FIRST_USAGE_TYPE = "firstUsageType"
        const val P_FIRST_USAGE_INSTRUMENT = "firstUsageInstrument"
        const val P_HAS_GW_SESSION = "hasGwSession"
        const val P_HAS_GW_PAYMENT_ATTEMPT = "hasGwPaymentAttempt"
        const val P_HAS_GW_PAYMENT_SUCCESS = "hasGwPaymentSuccess"
        const val P_HAS_GW_GAMING_PAYMENT_SUCCESS = "hasGwGamingPaymentSuccess"
        const val P_HAS_REMEMBER_ME = "hasRememberMe"

        /**
         * All property names of the entity as [Set]
         */
        // @formatter:off
        val PROPERTY_NAMES: Set<String> = setOf(
          P_USER_TYPE, P_CUSTOMER_TYPE, P_BRAND, P_ENTITY, P_SIGNUP_TIME, P_SIGNUP_DATE,
          P_ACCOUNT_AGE, P_ACCOUNT_STATUS, P_SIGNUP_APP_NAME, P_SIGNUP_APP_VERSION, P_SIGNUP_UTM_SOURCE,
          P_SIGNUP_UTM_MEDIUM, P_SIGNUP_UTM_CAMPAIGN, P_SIGNUP_SOURCE, P_ACCOUNT_COUNTRY, P_ACCOUNT_REGION,
          P_ACCOUNT_LANGUAGE, P_CUSTOMER_AGE, P_REFERRAL_TYPE, P_KYC_STATUS, P_CUSTOMER_LEVEL, P_VIP_STATUS,
          P_VIP_LEVEL, P_RESTRICTION_STATUS, P_RESTRICTED_ACTIONS, P_RESTRICTION_REASONS, P_RESTRICTIONS_APPLIED_BY,
          P_HAS_VERIFIED_EMAIL, P_HAS_VERIFIED_PHONE_NUM, P_HAS_P_I_N_SET, P_HAS_CARD, P_HAS_BANK_ACCOUNT,
          P_HAS_PRE_PAID_CARD, P_HAS_MOBILE_APP, P_IS_TEST, P_IS_TRUE_PLAYER, P_IS_INDEPENDENT, P_IS_ADOPTED,
          P_FIRST_FUNDING_TYPE, P_FIRST_FUNDING_INSTRUMENT, P_FIRST_USAGE_TYPE, P_FIRST_USAGE_INSTRUMENT,
          P_HAS_GW_SESSION, P_HAS_GW_PAYMENT_ATTEMPT, P_HAS_GW_PAYMENT_SUCCESS,
          P_HAS_GW_GAMING_PAYMENT_SUCCESS, P_HAS_REMEMBER_ME
        )
        // @formatter:on
    }

    // Each constant carries its text twice, in value and in @JsonProperty, and the two must stay
    // identical. The text differs in case from the constant name ("Full" vs FULL), so Enum.valueOf
    // on the text throws; look constants up by value. The same holds for every enum below.
    enum class AccountStatusEnum(val value: String) {
        /**
         * Jackson writes and accepts this text for the constant; without the annotation it would
         * use the constant name, "FULL". Under Jackson's default settings, input text must match
         * one of these strings exactly, so "full" or an unlisted status makes deserialization fail
         * rather than yielding null.
         */
        @JsonProperty("Full")
        FULL("Full"),
        @JsonProperty("Light")
        LIGHT("Light");
    }

    // Under Jackson's default settings, brand text outside these four, or in another case such as
    // "skrill", makes deserialization fail. setProperty("brand", ...) stores only a BrandEnum
    // constant, never its text.
    enum class BrandEnum(val value: String) {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),
        @JsonProperty("Neteller")
        NETELLER("Neteller"),
        @JsonProperty("Binance")
        BINANCE("Binance"),
        /**
         * This text equals the constant name, so BrandEnum.valueOf("FTX") succeeds, unlike
         * valueOf("Skrill") for SKRILL.
         */
        @JsonProperty("FTX")
        FTX("FTX");
    }

    enum class CustomerTypeEnum(val value: String) {
        @JsonProperty("Merchant")
        MERCHANT("Merchant"),
        @JsonProperty("Customer")
        CUSTOMER("Customer");
    }

    enum class CustomerLevelEnum(val value: String) {
        @JsonProperty("Base")
        BASE("Base"),
        /**
         * TRUE is an enum constant whose JSON form is the string "True", not the JSON boolean
         * true. getProperty("customerLevel") returns CustomerLevelEnum.TRUE, which never equals
         * the Boolean true held by fields such as isTest.
         */
        @JsonProperty("True")
        TRUE("True");
    }

    enum class EntityEnum(val value: String) {
        @JsonProperty("Ltd")
        LTD("Ltd"),
        @JsonProperty("Inc")
        INC("Inc"),
        @JsonProperty("PPSL")
        PPSL("PPSL"),
        @JsonProperty("Other")
        OTHER("Other");
    }

    // With only two constants, a null kycStatus is a third state distinct from UNVERIFIED. equals
    // tells the two apart, and under Jackson's default inclusion a null is written as null, not
    // "Unverified".
    enum class KycStatusEnum(val value: String) {
        @JsonProperty("Verified")
        VERIFIED("Verified"),
        @JsonProperty("Unverified")
        UNVERIFIED("Unverified");
    }

    // Constant names use underscores while the text joins words, so CLOSED_PENDING_REVIEW is
    // written as "ClosedPendingReview". Text from JSON must therefore be looked up by value, not
    // turned into a constant name by upper-casing.
    enum class RestrictionStatusEnum(val value: String) {
        /**
         * NONE here and VipLevelEnum.NONE share the text "None". The declared field type decides
         * which enum that text decodes to, and the two constants never equal each other.
         */
        @JsonProperty("None")
        NONE("None"),
        @JsonProperty("Restricted")
        RESTRICTED("Restricted"),
        @JsonProperty("Locked")
        LOCKED("Locked"),
        @JsonProperty("ClosedPendingDocumentation")
        CLOSED_PENDING_DOCUMENTATION("ClosedPendingDocumentation"),
        @JsonProperty("ClosedPendingReview")
        CLOSED_PENDING_REVIEW("ClosedPendingReview"),
        @JsonProperty("ClosedPendingClosure")
        CLOSED_PENDING_CLOSURE("ClosedPendingClosure"),
        @JsonProperty("Closed")
        CLOSED("Closed");
    }

    // Declaration order sets ordinal and compareTo, so NONE, declared last, compares greater than
    // DIAMOND. JSON depends only on the annotated text, so reordering the constants changes
    // comparisons but not output.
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
        NONE("None");
    }

    enum class VipStatusEnum(val value: String) {
        /**
         * "VIP" equals the constant name, so valueOf("VIP") succeeds, while valueOf("Regular")
         * does not find REGULAR.
         */
        @JsonProperty("VIP")
        VIP("VIP"),
        @JsonProperty("Regular")
        REGULAR("Regular");
    }

    // Compares exactly the constructor properties, the same set the generated hashCode covers, so
    // equal records hash alike. ut is not compared, so two records that differ only in ut are
    // equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and every other type. When other is null, let is skipped and yields null,
        // and null != true returns false. Comparing exact classes rather than using is keeps the
        // result symmetric.
        if (other?.let { this::class == it::class } != true) return false
        // The check above proved the class matches, so this cast cannot throw; it lets the
        // comparisons below read other's fields.
        other as GatewayUser
        // Each == is null-aware: two nulls match, but null and a value do not. Lists compare by
        // content and order, so ["a","b"] and ["b","a"] differ, and Dates compare by their
        // millisecond instant.
        return (userType == other.userType
                && customerType == other.customerType
                && brand == other.brand
                && entity == other.entity
                && signupTime == other.signupTime
                && signupDate == other.signupDate
                && accountAge == other.accountAge
                && accountStatus == other.accountStatus
                && signupAppName == other.signupAppName
                && signupAppVersion == other.signupAppVersion
                && signupUtmSource == other.signupUtmSource
                && signupUtmMedium == other.signupUtmMedium
                && signupUtmCampaign == other.signupUtmCampaign
                && signupSource == other.signupSource
                && accountCountry == other.accountCountry
                && accountRegion == other.accountRegion
                && accountLanguage == other.accountLanguage
                && customerAge == other.customerAge
                && referralType == other.referralType
                && kycStatus == other.kycStatus
                && customerLevel == other.customerLevel
                && vipStatus == other.vipStatus
                && vipLevel == other.vipLevel
                && restrictionStatus == other.restrictionStatus
                && restrictedActions == other.restrictedActions
                && restrictionReasons == other.restrictionReasons
                && restrictionsAppliedBy == other.restrictionsAppliedBy
                && hasVerifiedEmail == other.hasVerifiedEmail
                && hasVerifiedPhoneNum == other.hasVerifiedPhoneNum
                && hasPINSet == other.hasPINSet
                && hasCard == other.hasCard
                && hasBankAccount == other.hasBankAccount
                && hasPrePaidCard == other.hasPrePaidCard
                && hasMobileApp == other.hasMobileApp
                && isTest == other.isTest
                && isTruePlayer == other.isTruePlayer
                && isIndependent == other.isIndependent
                && isAdopted == other.isAdopted
                && firstFundingType == other.firstFundingType
                && firstFundingInstrument == other.firstFundingInstrument
                && firstUsageType == other.firstUsageType
                && firstUsageInstrument == other.firstUsageInstrument
                && hasGwSession == other.hasGwSession
                && hasGwPaymentAttempt == other.hasGwPaymentAttempt
                && hasGwPaymentSuccess == other.hasGwPaymentSuccess
                && hasGwGamingPaymentSuccess == other.hasGwGamingPaymentSuccess
                && hasRememberMe == other.hasRememberMe)
    }

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Returns the field's current object as is: enums as constants, signupDate as a Date,
        // lists as the stored list, never JSON text. Any name not in PROPERTY_NAMES returns null,
        // including "ut" and case variants such as "Brand". That is the same result as a known but
        // unset field, so a caller cannot tell the two apart.
        return when {
            // The set check runs first, so the inner when only sees known names. Branch order
            // there does not matter, since each branch matches one distinct literal.
            PROPERTY_NAMES.contains(propertyName) -> {
                // Each branch string must match a name in the @JsonPropertyOrder list exactly; a
                // misspelled or missing branch falls to else and reads as null, the same result as
                // an unset field.
                when(propertyName) {
                    "hasGwSession" -> hasGwSession
                    "signupUtmMedium" -> signupUtmMedium
                    "signupUtmCampaign" -> signupUtmCampaign
                    "signupAppName" -> signupAppName
                    "customerAge" -> customerAge
                    "isAdopted" -> isAdopted
                    "signupUtmSource" -> signupUtmSource
                    "hasPrePaidCard" -> hasPrePaidCard
                    "vipStatus" -> vipStatus
                    "entity" -> entity
                    "hasGwPaymentSuccess" -> hasGwPaymentSuccess
                    "signupSource" -> signupSource
                    "isTest" -> isTest
                    "hasBankAccount" -> hasBankAccount
                    "accountRegion" -> accountRegion
                    "accountStatus" -> accountStatus
                    "accountLanguage" -> accountLanguage
                    "hasGwGamingPaymentSuccess" -> hasGwGamingPaymentSuccess
                    "accountAge" -> accountAge
                    "restrictionsAppliedBy" -> restrictionsAppliedBy
                    "signupDate" -> signupDate
                    "signupTime" -> signupTime
                    "hasMobileApp" -> hasMobileApp
                    "hasPINSet" -> hasPINSet
                    "firstUsageInstrument" -> firstUsageInstrument
                    "userType" -> userType
                    "hasGwPaymentAttempt" -> hasGwPaymentAttempt
                    "signupAppVersion" -> signupAppVersion
                    "restrictionReasons" -> restrictionReasons
                    "brand" -> brand
                    "firstFundingType" -> firstFundingType
                    "hasVerifiedEmail" -> hasVerifiedEmail
                    "hasVerifiedPhoneNum" -> hasVerifiedPhoneNum
                    "kycStatus" -> kycStatus
                    "isTruePlayer" -> isTruePlayer
                    "hasCard" -> hasCard
                    "firstFundingInstrument" -> firstFundingInstrument
                    "customerType" -> customerType
                    "hasRememberMe" -> hasRememberMe
                    "vipLevel" -> vipLevel
                    "accountCountry" -> accountCountry
                    "restrictionStatus" -> restrictionStatus
                    "isIndependent" -> isIndependent
                    "restrictedActions" -> restrictedActions
                    "firstUsageType" -> firstUsageType
                    "referralType" -> referralType
                    "customerLevel" -> customerLevel
                    else -> null
                }
            }
            else -> null
        }
    }

  // Without @get:JsonIgnore, Jackson would treat this getter as a bean property and add a
  // "propertyNames" key listing every name to each serialized record.
  @get:JsonIgnore
  override val propertyNames: Set<String> get() {
    // Returns the shared companion set on every call, not a copy. It is a read-only Set from
    // setOf, iterates in declared order and omits "ut".
    return PROPERTY_NAMES
    }

    // Known property names with a value of the wrong type are silently ignored.
    @JsonIgnore
    public override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped, not stored: setProperty("brand", null) leaves brand as it was,
        // so clearing a field takes a direct assignment, the constructor or copy. Unknown names,
        // including "ut", are ignored without error.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // This when has no else branch, so a name that passes the set check but has no branch
            // below does nothing.
            when (propertyName) {
                "userType" -> {
                    if (value is String) userType = value
                }

                "customerType" -> {
                    // Only a CustomerTypeEnum constant is stored; the text "Merchant" is a String
                    // and is ignored.
                    if (value is CustomerTypeEnum) customerType = value
                }

                "brand" -> {
                    if (value is BrandEnum) brand = value
                }

                "entity" -> {
                    if (value is EntityEnum) entity = value
                }

                "signupTime" -> {
                    // The type check is exact: setProperty("signupTime", 5) passes an Int and is
                    // ignored, while 5L is stored. No widening or parsing takes place, so the
                    // String "5" is ignored too.
                    if (value is Long) signupTime = value
                }

                "signupDate" -> {
                    // Takes a Date only, so an epoch Long or an ISO string is ignored. The Date
                    // object itself is stored, so later changes the caller makes to that Date also
                    // show in this record.
                    if (value is Date) signupDate = value
                }

                "accountAge" -> {
                    if (value is Long) accountAge = value
                }

                "accountStatus" -> {
                    if (value is AccountStatusEnum) accountStatus = value
                }

                "signupAppName" -> {
                    if (value is String) signupAppName = value
                }

                "signupAppVersion" -> {
                    if (value is String) signupAppVersion = value
                }

                "signupUtmSource" -> {
                    if (value is String) signupUtmSource = value
                }

                "signupUtmMedium" -> {
                    if (value is String) signupUtmMedium = value
                }

                "signupUtmCampaign" -> {
                    if (value is String) signupUtmCampaign = value
                }

                "signupSource" -> {
                    if (value is String) signupSource = value
                }

                "accountCountry" -> {
                    if (value is String) accountCountry = value
                }

                "accountRegion" -> {
                    if (value is String) accountRegion = value
                }

                "accountLanguage" -> {
                    if (value is String) accountLanguage = value
                }

                "customerAge" -> {
                    // The reverse of signupTime: customerAge needs an Int, so 30 is stored and 30L
                    // is ignored.
                    if (value is Int) customerAge = value
                }

                "referralType" -> {
                    if (value is ReferralType) referralType = value
                }

                "kycStatus" -> {
                    if (value is KycStatusEnum) kycStatus = value
                }

                "customerLevel" -> {
                    if (value is CustomerLevelEnum) customerLevel = value
                }

                "vipStatus" -> {
                    if (value is VipStatusEnum) vipStatus = value
                }

                "vipLevel" -> {
                    if (value is VipLevelEnum) vipLevel = value
                }

                "restrictionStatus" -> {
                    if (value is RestrictionStatusEnum) restrictionStatus = value
                }

                "restrictedActions" -> {
                    // Only the outer type is checked; the cast to List<String> does not inspect
                    // the elements. The list object itself is stored, so later changes the caller
                    // makes to a mutable list also show in this field.
                    if (value is List<*>) restrictedActions = value as List<String>
                }

                "restrictionReasons" -> {
                    if (value is List<*>) restrictionReasons = value as List<String>
                }

                "restrictionsAppliedBy" -> {
                    if (value is List<*>) restrictionsAppliedBy = value as List<String>
                }

                "hasVerifiedEmail" -> {
                    // Takes a Boolean only: the string "true" or the number 1 is ignored and the
                    // old value stays.
                    if (value is Boolean) hasVerifiedEmail = value
                }

                "hasVerifiedPhoneNum" -> {
                    if (value is Boolean) hasVerifiedPhoneNum = value
                }

                "hasPINSet" -> {
                    if (value is Boolean) hasPINSet = value
                }

                "hasCard" -> {
                    if (value is Boolean) hasCard = value
                }

                "hasBankAccount" -> {
                    if (value is Boolean) hasBankAccount = value
                }

                "hasPrePaidCard" -> {
                    if (value is Boolean) hasPrePaidCard = value
                }

                "hasMobileApp" -> {
                    if (value is Boolean) hasMobileApp = value
                }

                "isTest" -> {
                    if (value is Boolean) isTest = value
                }

                "isTruePlayer" -> {
                    if (value is Boolean) isTruePlayer = value
                }

                "isIndependent" -> {
                    if (value is Boolean) isIndependent = value
                }

                "isAdopted" -> {
                    if (value is Boolean) isAdopted = value
                }

                "firstFundingType" -> {
                    if (value is String) firstFundingType = value
                }

                "firstFundingInstrument" -> {
                    if (value is String) firstFundingInstrument = value
                }

                "firstUsageType" -> {
                    if (value is String) firstUsageType = value
                }

                "firstUsageInstrument" -> {
                    if (value is String) firstUsageInstrument = value
                }

                "hasGwSession" -> {
                    if (value is Boolean) hasGwSession = value
                }

                "hasGwPaymentAttempt" -> {
                    if (value is Boolean) hasGwPaymentAttempt = value
                }

                "hasGwPaymentSuccess" -> {
                    if (value is Boolean) hasGwPaymentSuccess = value
                }

                "hasGwGamingPaymentSuccess" -> {
                    if (value is Boolean) hasGwGamingPaymentSuccess = value
                }

                "hasRememberMe" -> {
                    // Like every Boolean field here, hasRememberMe keeps null distinct from false,
                    // and setProperty cannot set it back to null once it holds a value.
                    if (value is Boolean) hasRememberMe = value
                }
            }
        }
    }
}
