package com.fenretia.wallet.business.events.model

import java.util.Date
import annotations.PropertyKey
import annotations.PropertyNames

@PropertyNames(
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
/**
 * Every property is a var and feeds hashCode. Changing one while the instance is in a HashSet or
 * is a HashMap key leaves it filed under its old hash, where lookups miss it. Every field defaults
 * to null, so GatewayUser() is valid, and null means unset. That is distinct from the explicit
 * NONE values in the enums below.
 */
data class GatewayUser(
    @PropertyKey(P_USER_TYPE)
    override var userType: String? = null,

    @PropertyKey(P_CUSTOMER_TYPE)
    override var customerType: CustomerTypeEnum? = null,

    @PropertyKey(P_BRAND)
    override var brand: BrandEnum? = null,

    @PropertyKey(P_ENTITY)
    override var entity: EntityEnum? = null,

    @PropertyKey(P_SIGNUP_TIME)
    override var signupTime: Long? = null,

    @PropertyKey(P_SIGNUP_DATE)
    override var signupDate: Date? = null,

    @PropertyKey(P_ACCOUNT_AGE)
    override var accountAge: Long? = null,

    @PropertyKey(P_ACCOUNT_STATUS)
    override var accountStatus: AccountStatusEnum? = null,

    @PropertyKey(P_SIGNUP_APP_NAME)
    override var signupAppName: String? = null,

    @PropertyKey(P_SIGNUP_APP_VERSION)
    override var signupAppVersion: String? = null,

    @PropertyKey(P_SIGNUP_UTM_SOURCE)
    override var signupUtmSource: String? = null,

    @PropertyKey(P_SIGNUP_UTM_MEDIUM)
    override var signupUtmMedium: String? = null,

    @PropertyKey(P_SIGNUP_UTM_CAMPAIGN)
    override var signupUtmCampaign: String? = null,

    @PropertyKey(P_SIGNUP_SOURCE)
    override var signupSource: String? = null,

    @PropertyKey(P_ACCOUNT_COUNTRY)
    override var accountCountry: String? = null,

    @PropertyKey(P_ACCOUNT_REGION)
    override var accountRegion: String? = null,

    @PropertyKey(P_ACCOUNT_LANGUAGE)
    override var accountLanguage: String? = null,

    @PropertyKey(P_CUSTOMER_AGE)
    override var customerAge: Int? = null,

    @PropertyKey(P_REFERRAL_TYPE)
    override var referralType: ReferralType? = null,

    @PropertyKey(P_KYC_STATUS)
    override var kycStatus: KycStatusEnum? = null,

    @PropertyKey(P_CUSTOMER_LEVEL)
    override var customerLevel: CustomerLevelEnum? = null,

    @PropertyKey(P_VIP_STATUS)
    override var vipStatus: VipStatusEnum? = null,

    @PropertyKey(P_VIP_LEVEL)
    override var vipLevel: VipLevelEnum? = null,

    @PropertyKey(P_RESTRICTION_STATUS)
    override var restrictionStatus: RestrictionStatusEnum? = null,

    @PropertyKey(P_RESTRICTED_ACTIONS)
    override var restrictedActions: List<String>? = null,

    @PropertyKey(P_RESTRICTION_REASONS)
    override var restrictionReasons: List<String>? = null,

    @PropertyKey(P_RESTRICTIONS_APPLIED_BY)
    override var restrictionsAppliedBy: List<String>? = null,

    @PropertyKey(P_HAS_VERIFIED_EMAIL)
    override var hasVerifiedEmail: Boolean? = null,

    @PropertyKey(P_HAS_VERIFIED_PHONE_NUM)
    override var hasVerifiedPhoneNum: Boolean? = null,

    @PropertyKey(P_HAS_P_I_N_SET)
    override var hasPINSet: Boolean? = null,

    @PropertyKey(P_HAS_CARD)
    override var hasCard: Boolean? = null,

    @PropertyKey(P_HAS_BANK_ACCOUNT)
    override var hasBankAccount: Boolean? = null,

    @PropertyKey(P_HAS_PRE_PAID_CARD)
    override var hasPrePaidCard: Boolean? = null,

    @PropertyKey(P_HAS_MOBILE_APP)
    override var hasMobileApp: Boolean? = null,

    @PropertyKey(P_IS_TEST)
    override var isTest: Boolean? = null,

    @PropertyKey(P_IS_TRUE_PLAYER)
    override var isTruePlayer: Boolean? = null,

    @PropertyKey(P_IS_INDEPENDENT)
    override var isIndependent: Boolean? = null,

    @PropertyKey(P_IS_ADOPTED)
    override var isAdopted: Boolean? = null,

    @PropertyKey(P_FIRST_FUNDING_TYPE)
    override var firstFundingType: String? = null,

    @PropertyKey(P_FIRST_FUNDING_INSTRUMENT)
    override var firstFundingInstrument: String? = null,

    @PropertyKey(P_FIRST_USAGE_TYPE)
    override var firstUsageType: String? = null,

    @PropertyKey(P_FIRST_USAGE_INSTRUMENT)
    override var firstUsageInstrument: String? = null,

    @PropertyKey(P_HAS_GW_SESSION)
    override var hasGwSession: Boolean? = null,

    @PropertyKey(P_HAS_GW_PAYMENT_ATTEMPT)
    override var hasGwPaymentAttempt: Boolean? = null,

    @PropertyKey(P_HAS_GW_PAYMENT_SUCCESS)
    override var hasGwPaymentSuccess: Boolean? = null,

    @PropertyKey(P_HAS_GW_GAMING_PAYMENT_SUCCESS)
    override var hasGwGamingPaymentSuccess: Boolean? = null,

    @PropertyKey(P_HAS_REMEMBER_ME)
    override var hasRememberMe: Boolean? = null,
) : UserData {

    // Not a constructor parameter, so copy, toString, the component functions and equals all
    // ignore it. Every instance starts with "p", including each copy, and nothing in this class
    // reassigns it. Its key is the literal "ut" rather than a P_ constant. It appears in
    // @PropertyNames but not in PROPERTY_NAMES.
    @PropertyKey("ut")
    private var ut: String = "p"

    // The strings below are what @PropertyKey and @PropertyNames receive. Changing one changes the
    // name a property is known by, while renaming the Kotlin property alone does not.
    companion object {

        /**
         * Name of the entity
         */
        @JvmField
        val NAME = "GatewayUser"

        // PROPERTY NAMES
        const val P_USER_TYPE = "userType"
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

    // Each constant carries its text twice, in value and in @PropertyKey, and the two must stay
    // identical. The text differs in case from the constant name ("Full" vs FULL), so Enum.valueOf
    // on the text throws; look constants up by value. The same holds for every enum below.
    enum class AccountStatusEnum(val value: String) {
        @PropertyKey("Full")
        FULL("Full"),
        @PropertyKey("Light")
        LIGHT("Light");
    }

    enum class BrandEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),
        @PropertyKey("Neteller")
        NETELLER("Neteller"),
        @PropertyKey("Binance")
        BINANCE("Binance"),
        @PropertyKey("FTX")
        FTX("FTX");
    }

    enum class CustomerTypeEnum(val value: String) {
        @PropertyKey("Merchant")
        MERCHANT("Merchant"),
        @PropertyKey("Customer")
        CUSTOMER("Customer");
    }

    enum class CustomerLevelEnum(val value: String) {
        @PropertyKey("Base")
        BASE("Base"),
        /**
         * TRUE is an enum constant whose text is "True", not a Boolean, so it never equals a
         * Boolean true.
         */
        @PropertyKey("True")
        TRUE("True");
    }

    enum class EntityEnum(val value: String) {
        @PropertyKey("Ltd")
        LTD("Ltd"),
        @PropertyKey("Inc")
        INC("Inc"),
        @PropertyKey("PPSL")
        PPSL("PPSL"),
        @PropertyKey("Other")
        OTHER("Other");
    }

    enum class KycStatusEnum(val value: String) {
        @PropertyKey("Verified")
        VERIFIED("Verified"),
        @PropertyKey("Unverified")
        UNVERIFIED("Unverified");
    }

    enum class RestrictionStatusEnum(val value: String) {
        /**
         * NONE is a status in its own right; a null restrictionStatus means not set.
         */
        @PropertyKey("None")
        NONE("None"),
        @PropertyKey("Restricted")
        RESTRICTED("Restricted"),
        @PropertyKey("Locked")
        LOCKED("Locked"),
        /**
         * Multi-word constants map to camel-case text, so CLOSED_PENDING_DOCUMENTATION is
         * "ClosedPendingDocumentation", not its constant name.
         */
        @PropertyKey("ClosedPendingDocumentation")
        CLOSED_PENDING_DOCUMENTATION("ClosedPendingDocumentation"),
        @PropertyKey("ClosedPendingReview")
        CLOSED_PENDING_REVIEW("ClosedPendingReview"),
        @PropertyKey("ClosedPendingClosure")
        CLOSED_PENDING_CLOSURE("ClosedPendingClosure"),
        @PropertyKey("Closed")
        CLOSED("Closed");
    }

    enum class VipLevelEnum(val value: String) {
        @PropertyKey("Bronze")
        BRONZE("Bronze"),
        @PropertyKey("Silver")
        SILVER("Silver"),
        @PropertyKey("Gold")
        GOLD("Gold"),
        @PropertyKey("Diamond")
        DIAMOND("Diamond"),
        @PropertyKey("Bronzepro")
        BRONZEPRO("Bronzepro"),
        @PropertyKey("Exclusive")
        EXCLUSIVE("Exclusive"),
        /**
         * NONE is an explicit level; a null vipLevel means not set.
         */
        @PropertyKey("None")
        NONE("None");
    }

    enum class VipStatusEnum(val value: String) {
        @PropertyKey("VIP")
        VIP("VIP"),
        @PropertyKey("Regular")
        REGULAR("Regular");
    }

    // Compares every constructor property and nothing else, so the private ut field never affects
    // equality. The generated hashCode also reads only constructor properties, so the two agree. A
    // new constructor property must be added to this chain too; otherwise two users differing only
    // in it would be equal but hash differently. The three lists compare element by element in
    // order, so the same entries in another order are unequal. signupDate compares through
    // Date.equals, to the millisecond.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other makes let return null, and != true turns that into false. The comparison is
        // on the exact runtime class, and a data class is final, so only another GatewayUser
        // passes.
        if (other?.let { this::class == it::class } != true) return false
        // This cannot fail after the class check; it only smart-casts other for the comparisons
        // below.
        other as GatewayUser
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

}
