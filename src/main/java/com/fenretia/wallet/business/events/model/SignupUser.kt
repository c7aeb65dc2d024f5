package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames
import java.util.Date

/**
 * Lists every constructor property plus ut. PROPERTY_NAMES below holds the same names without ut,
 * so a new property must be added to both lists, to the companion constants and to equals.
 */
@PropertyNames("ut", "userType", "customerType", "brand", "entity",
"signupTime", "signupDate", "accountAge", "accountStatus",
"signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign",
"signupSource", "accountCountry", "accountRegion", "accountLanguage",
"customerAge", "referralType",
"kycStatus", "customerLevel", "vipStatus", "vipLevel",
"restrictionStatus", "restrictedActions", "restrictionReasons", "restrictionsAppliedBy",
"hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet",
"hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp", "isTest", "isTruePlayer",
"isIndependent", "isAdopted",
"firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument",
"hasDepositSession", "hasDepositAttempt", "hasDepositSuccess", "hasEligibleDepositSuccess")
/**
 * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor. Any
 * field not passed in stays null.
 */
data class SignupUser constructor (
        var userType: String? = null,
        var customerType: CustomerTypeEnum? = null,
        var brand: BrandEnum? = null,
        var entity: EntityEnum? = null,

        var signupTime: Long? = null,
        var signupDate: Date? = null,
        var accountAge: Long? = null,
        var accountStatus: AccountStatusEnum? = null,

        var signupAppName: String? = null,
        var signupAppVersion: String? = null,

        var signupUtmSource: String? = null,
        var signupUtmMedium: String? = null,
        var signupUtmCampaign: String? = null,
        var signupSource: String? = null,
        var accountCountry: String? = null,
        var accountRegion: String? = null,
        var accountLanguage: String? = null,
        var customerAge: Int? = null,
        var referralType: ReferralType? = null,

        var kycStatus: KycStatusEnum? = null,
        var customerLevel: CustomerLevelEnum? = null,
        var vipStatus: VipStatusEnum? = null,
        var vipLevel: VipLevelEnum? = null,

        var restrictionStatus: RestrictionStatusEnum? = null,
        var restrictedActions: List<String>? = null,
        var restrictionReasons: List<String>? = null,
        var restrictionsAppliedBy: List<String>? = null,

        var hasVerifiedEmail: Boolean? = null,
        var hasVerifiedPhoneNum: Boolean? = null,
        var hasPINSet: Boolean? = null,


        var hasCard: Boolean? = null,
        var hasBankAccount: Boolean? = null,
        var hasPrePaidCard: Boolean? = null,
        var hasMobileApp: Boolean? = null,
        var isTest: Boolean? = null,
        var isTruePlayer: Boolean? = null,
        var isIndependent: Boolean? = null,
        var isAdopted: Boolean? = null,

        var firstFundingType: String? = null,
        var firstFundingInstrument: String? = null,
        var firstUsageType: String? = null,
        var firstUsageInstrument: String? = null,

        var hasDepositSession: Boolean? = null,
        var hasDepositAttempt: Boolean? = null,
        var hasDepositSuccess: Boolean? = null,
        var hasEligibleDepositSuccess: Boolean? = null) : UserData
{
    // Declared in the body rather than the constructor, so the generated hashCode, toString,
    // componentN and copy all leave ut out. copy() gives the new instance ut's initializer,
    // whatever the source object held.
    @PropertyKey("ut")
    override var ut: String = ""

    // In each of these enums the PropertyKey text matches the constant's value. Keep the two
    // identical when adding or renaming a constant.
    enum class CustomerTypeEnum(val value: String) {
        @PropertyKey("Merchant")
        MERCHANT("Merchant"),
        @PropertyKey("Customer")
        CUSTOMER("Customer");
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

    enum class AccountStatusEnum(val value: String) {
        @PropertyKey("Full")
        FULL("Full"),
        @PropertyKey("Light")
        LIGHT("Light");
    }

    enum class KycStatusEnum(val value: String) {
        @PropertyKey("Verified")
        VERIFIED("Verified"),
        @PropertyKey("Unverified")
        UNVERIFIED("Unverified");
    }

    enum class CustomerLevelEnum(val value: String) {
        @PropertyKey("Base")
        BASE("Base"),
        /**
         * TRUE is an ordinary enum constant here; only lowercase true is a Kotlin keyword.
         */
        @PropertyKey("True")
        TRUE("True");
    }

    enum class VipStatusEnum(val value: String) {
        @PropertyKey("VIP")
        VIP("VIP"),
        @PropertyKey("Regular")
        REGULAR("Regular");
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
         * NONE is an explicit level and is distinct from a vipLevel left null.
         */
        @PropertyKey("None")
        NONE("None");
    }

    // Compares the constructor properties only; ut is left out.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null and other UserData types always compare
        // unequal.
        if (other == null || SignupUser::class.java != other.javaClass) return false
        other as SignupUser
        // Every constructor property must appear in this chain. The compiler still generates
        // hashCode from all of them, so a property missing here would let two equal objects hash
        // differently. The three List fields compare element by element in order, so ["a","b"] and
        // ["b","a"] are unequal.
        return userType == other.userType && customerType == other.customerType && brand == other.brand
                && entity == other.entity && signupTime == other.signupTime && signupDate == other.signupDate
                && accountAge == other.accountAge && accountStatus == other.accountStatus
                && signupAppName == other.signupAppName && signupAppVersion == other.signupAppVersion
                && signupUtmSource == other.signupUtmSource && signupUtmMedium == other.signupUtmMedium
                && signupUtmCampaign == other.signupUtmCampaign && signupSource == other.signupSource
                && accountCountry == other.accountCountry && accountRegion == other.accountRegion
                && accountLanguage == other.accountLanguage && customerAge == other.customerAge
                && referralType == other.referralType && kycStatus == other.kycStatus
                && customerLevel == other.customerLevel && vipStatus == other.vipStatus
                && vipLevel == other.vipLevel && restrictionStatus == other.restrictionStatus
                && restrictedActions == other.restrictedActions && restrictionReasons == other.restrictionReasons
                && restrictionsAppliedBy == other.restrictionsAppliedBy
                && hasVerifiedEmail == other.hasVerifiedEmail && hasVerifiedPhoneNum == other.hasVerifiedPhoneNum
                && hasPINSet == other.hasPINSet && hasCard == other.hasCard
                && hasBankAccount == other.hasBankAccount && hasPrePaidCard == other.hasPrePaidCard
                && hasMobileApp == other.hasMobileApp && isTest == other.isTest
                && isTruePlayer == other.isTruePlayer && isIndependent == other.isIndependent
                && isAdopted == other.isAdopted && firstFundingType == other.firstFundingType
                && firstFundingInstrument == other.firstFundingInstrument
                && firstUsageType == other.firstUsageType && firstUsageInstrument == other.firstUsageInstrument
                && hasDepositSession == other.hasDepositSession && hasDepositAttempt == other.hasDepositAttempt
                && hasDepositSuccess == other.hasDepositSuccess
                && hasEligibleDepositSuccess == other.hasEligibleDepositSuccess
    }

    companion object {
        const val NAME = "SignupUser"
        /**
         * Each P_ constant equals both its property's name and an entry in PROPERTY_NAMES.
         * Renaming a property means changing its string in all three places.
         */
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
        const val P_HAS_DEPOSIT_SESSION = "hasDepositSession"
        const val P_HAS_DEPOSIT_ATTEMPT = "hasDepositAttempt"
        const val P_HAS_DEPOSIT_SUCCESS = "hasDepositSuccess"
        const val P_HAS_ELIGIBLE_DEPOSIT_SUCCESS = "hasEligibleDepositSuccess"
        /**
         * setOf keeps insertion order, which matches the constructor order. A duplicated name
         * would collapse silently instead of failing. Unlike the class annotation, this set has no
         * ut.
         */
        val PROPERTY_NAMES = setOf("userType", "customerType", "brand", "entity",
                "signupTime", "signupDate", "accountAge", "accountStatus",
                "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign",
                "signupSource", "accountCountry", "accountRegion", "accountLanguage",
                "customerAge", "referralType",
                "kycStatus", "customerLevel", "vipStatus", "vipLevel",
                "restrictionStatus", "restrictedActions", "restrictionReasons", "restrictionsAppliedBy",
                "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet",
                "hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp", "isTest", "isTruePlayer",
                "isIndependent", "isAdopted",
                "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument",
                "hasDepositSession", "hasDepositAttempt", "hasDepositSuccess", "hasEligibleDepositSuccess")
    }


}
