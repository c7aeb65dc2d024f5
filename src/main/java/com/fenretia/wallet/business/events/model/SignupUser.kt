/*
 * Holds a record of 46 nullable, mutable user attributes plus a ut string, and maps it to and from
 * JSON through Jackson annotations. Code can reach each attribute directly or by name through
 * getProperty and setProperty. Both of those gate on PROPERTY_NAMES and then switch on the same
 * literal texts. The nested enums fix the allowed texts of the categorical attributes. Equality
 * and hashing are written out over the same 46 attributes and leave ut out. A renamed attribute
 * must be changed in its P_ constant, the order list, PROPERTY_NAMES and both by-name switches.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date
import com.fasterxml.jackson.annotation.JsonIgnore

@JsonPropertyOrder("ut", "userType", "customerType", "brand", "entity",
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
data class SignupUser @JvmOverloads constructor(
        @JsonProperty(P_USER_TYPE)
        var userType: String? = null,
        @JsonProperty(P_CUSTOMER_TYPE)
        var customerType: CustomerTypeEnum? = null,
        @JsonProperty(P_BRAND)
        var brand: BrandEnum? = null,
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

        @JsonProperty(P_SIGNUP_APP_NAME)
        var signupAppName: String? = null,
        @JsonProperty(P_SIGNUP_APP_VERSION)
        var signupAppVersion: String? = null,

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
        @JsonProperty(P_CUSTOMER_AGE)
        var customerAge: Int? = null,
        @JsonProperty(P_REFERRAL_TYPE)
        var referralType: ReferralType? = null,

        @JsonProperty(P_KYC_STATUS)
        var kycStatus: KycStatusEnum? = null,
        @JsonProperty(P_CUSTOMER_LEVEL)
        var customerLevel: CustomerLevelEnum? = null,
        @JsonProperty(P_VIP_STATUS)
        var vipStatus: VipStatusEnum? = null,
        @JsonProperty(P_VIP_LEVEL)
        var vipLevel: VipLevelEnum? = null,

        @JsonProperty(P_RESTRICTION_STATUS)
        var restrictionStatus: RestrictionStatusEnum? = null,
        @JsonProperty(P_RESTRICTED_ACTIONS)
        var restrictedActions: List<String>? = null,
        @JsonProperty(P_RESTRICTION_REASONS)
        var restrictionReasons: List<String>? = null,
        @JsonProperty(P_RESTRICTIONS_APPLIED_BY)
        var restrictionsAppliedBy: List<String>? = null,

        @JsonProperty(P_HAS_VERIFIED_EMAIL)
        var hasVerifiedEmail: Boolean? = null,
        @JsonProperty(P_HAS_VERIFIED_PHONE_NUM)
        var hasVerifiedPhoneNum: Boolean? = null,
        @JsonProperty(P_HAS_P_I_N_SET)
        var hasPINSet: Boolean? = null,


        @JsonProperty(P_HAS_CARD)
        var hasCard: Boolean? = null,
        @JsonProperty(P_HAS_BANK_ACCOUNT)
        var hasBankAccount: Boolean? = null,
        @JsonProperty(P_HAS_PRE_PAID_CARD)
        var hasPrePaidCard: Boolean? = null,
        @JsonProperty(P_HAS_MOBILE_APP)
        var hasMobileApp: Boolean? = null,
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

        @JsonProperty(P_HAS_DEPOSIT_SESSION)
        var hasDepositSession: Boolean? = null,
        @JsonProperty(P_HAS_DEPOSIT_ATTEMPT)
        var hasDepositAttempt: Boolean? = null,
        @JsonProperty(P_HAS_DEPOSIT_SUCCESS)
        var hasDepositSuccess: Boolean? = null,
        @JsonProperty(P_HAS_ELIGIBLE_DEPOSIT_SUCCESS)
        var hasEligibleDepositSuccess: Boolean? = null) : UserData
{
    // Declared in the body, so the data class leaves it out of copy, toString and componentN;
    // copy() returns an object whose ut is back to the empty default. It is also absent from
    // PROPERTY_NAMES, so getProperty("ut") returns null and setProperty("ut", …) does nothing.
    // Only direct assignment or JSON reading sets it.
    @JsonProperty("ut")
    override var ut: String = ""

    // In each of these enums the JsonProperty text matches the constant's value. Keep the two
    // identical when adding or renaming a constant.
    enum class CustomerTypeEnum(val value: String) {
        /**
         * MERCHANT is written to JSON as "Merchant", and only that exact text reads back as
         * MERCHANT. The value field holds the same text for code that needs it without Jackson.
         */
        @JsonProperty("Merchant")
        MERCHANT("Merchant"),
        @JsonProperty("Customer")
        CUSTOMER("Customer");
    }

    // Four accepted texts for brand. By default Jackson fails to read a text outside them, and the
    // match is case-sensitive.
    enum class BrandEnum(val value: String) {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),
        @JsonProperty("Neteller")
        NETELLER("Neteller"),
        @JsonProperty("Binance")
        BINANCE("Binance"),
        @JsonProperty("FTX")
        FTX("FTX");
    }

    // OTHER is an ordinary constant, produced only when the JSON holds exactly "Other"; it is not
    // a fallback for unknown texts.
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

    // An absent or null accountStatus stays null rather than taking either constant.
    enum class AccountStatusEnum(val value: String) {
        @JsonProperty("Full")
        FULL("Full"),
        @JsonProperty("Light")
        LIGHT("Light");
    }

    // Only these two exact spellings map to a constant.
    enum class KycStatusEnum(val value: String) {
        @JsonProperty("Verified")
        VERIFIED("Verified"),
        @JsonProperty("Unverified")
        UNVERIFIED("Unverified");
    }

    enum class CustomerLevelEnum(val value: String) {
        @JsonProperty("Base")
        BASE("Base"),
        /**
         * Written as the JSON string "True", not as a JSON boolean.
         */
        @JsonProperty("True")
        TRUE("True");
    }

    enum class VipStatusEnum(val value: String) {
        @JsonProperty("VIP")
        VIP("VIP"),
        @JsonProperty("Regular")
        REGULAR("Regular");
    }

    // compareTo follows declaration order, so BRONZEPRO and EXCLUSIVE sort after DIAMOND, and NONE
    // sorts last.
    enum class VipLevelEnum(val value: String) {
        @JsonProperty("Bronze")
        BRONZE("Bronze"),
        @JsonProperty("Silver")
        SILVER("Silver"),
        @JsonProperty("Gold")
        GOLD("Gold"),
        @JsonProperty("Diamond")
        DIAMOND("Diamond"),
        /**
         * The text has a lower-case p, and the JSON must spell it exactly so.
         */
        @JsonProperty("Bronzepro")
        BRONZEPRO("Bronzepro"),
        @JsonProperty("Exclusive")
        EXCLUSIVE("Exclusive"),
        /**
         * NONE is an explicit level read from "None". A missing vipLevel is null instead, and the
         * two differ in equals and hashCode.
         */
        @JsonProperty("None")
        NONE("None");
    }

    // Compares the constructor properties only; ut is left out.
    override fun equals(other: Any?): Boolean {
        // A same-reference check skips the 46 comparisons.
        if (this === other) return true
        // Exact class check. A data class cannot be subclassed, so this rejects every other type,
        // including other UserData implementations that hold equal values.
        if (other == null || SignupUser::class.java != other.javaClass) return false
        other as SignupUser
        // == on each nullable attribute is null-safe: two nulls are equal, but null and a value
        // are not. The lists compare element by element in order, so the same strings in another
        // order make the objects unequal. signupDate compares by its millisecond instant.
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

    // These are const so the annotations above can use them, because annotation arguments must be
    // compile-time constants.
    companion object {
        const val NAME = "SignupUser"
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
         * setOf keeps insertion order, so propertyNames iterates in the serialization order above,
         * minus ut. It has 46 entries, one per constructor property, and both by-name methods
         * refuse any name outside it.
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

    // Without the annotations Jackson would write the constant names, giving NON_RESTRICTED. The
    // annotation makes the JSON text "NonRestricted".
    enum class RestrictionStatusEnum(val value: String) {
        @JsonProperty("Restricted")
        RESTRICTED("Restricted"),
        @JsonProperty("NonRestricted")
        NON_RESTRICTED("NonRestricted")
    }

    // Returns the value of the named property, or null for names not in PROPERTY_NAMES.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // A null result can mean three things: an unknown name, ut, or a known attribute that is
        // currently null.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        
        // The branch texts are literals, not the P_ constants, so they must be edited together
        // with PROPERTY_NAMES. The else branch is reached only when a name is in the set but has
        // no branch here.
        return when (propertyName) {
            "userType" -> userType
            "customerType" -> customerType
            "brand" -> brand
            "entity" -> entity
            "signupTime" -> signupTime
            "signupDate" -> signupDate
            "accountAge" -> accountAge
            "accountStatus" -> accountStatus
            "signupAppName" -> signupAppName
            "signupAppVersion" -> signupAppVersion
            "signupUtmSource" -> signupUtmSource
            "signupUtmMedium" -> signupUtmMedium
            "signupUtmCampaign" -> signupUtmCampaign
            "signupSource" -> signupSource
            "accountCountry" -> accountCountry
            "accountRegion" -> accountRegion
            "accountLanguage" -> accountLanguage
            "customerAge" -> customerAge
            "referralType" -> referralType
            "kycStatus" -> kycStatus
            "customerLevel" -> customerLevel
            "vipStatus" -> vipStatus
            "vipLevel" -> vipLevel
            "restrictionStatus" -> restrictionStatus
            "restrictedActions" -> restrictedActions
            "restrictionReasons" -> restrictionReasons
            "restrictionsAppliedBy" -> restrictionsAppliedBy
            "hasVerifiedEmail" -> hasVerifiedEmail
            "hasVerifiedPhoneNum" -> hasVerifiedPhoneNum
            "hasPINSet" -> hasPINSet
            "hasCard" -> hasCard
            "hasBankAccount" -> hasBankAccount
            "hasPrePaidCard" -> hasPrePaidCard
            "hasMobileApp" -> hasMobileApp
            "isTest" -> isTest
            "isTruePlayer" -> isTruePlayer
            "isIndependent" -> isIndependent
            "isAdopted" -> isAdopted
            "firstFundingType" -> firstFundingType
            "firstFundingInstrument" -> firstFundingInstrument
            "firstUsageType" -> firstUsageType
            "firstUsageInstrument" -> firstUsageInstrument
            "hasDepositSession" -> hasDepositSession
            "hasDepositAttempt" -> hasDepositAttempt
            "hasDepositSuccess" -> hasDepositSuccess
            "hasEligibleDepositSuccess" -> hasEligibleDepositSuccess
            else -> null
        }
    }

    // Returns the one companion set, the same instance for every object. get:JsonIgnore keeps it
    // out of JSON output.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Assigns a known property by name; null values and values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped rather than stored, so this method cannot clear an attribute;
        // assign the property directly to reset it. Unknown names, ut included, are ignored
        // without error.
        if (propertyName in PROPERTY_NAMES && value != null) {
            // Each branch accepts only the exact Kotlin type. setProperty("signupTime", 5) passes
            // an Int and is ignored, and setProperty("customerAge", 5L) passes a Long and is
            // ignored. setProperty("brand", "text") is also ignored, because enum attributes need
            // the constant itself. For the three lists any List is stored as given, and its
            // elements are not checked here.
            when (propertyName) {
                "userType" -> if (value is String) userType = value
                "customerType" -> if (value is CustomerTypeEnum) customerType = value
                "brand" -> if (value is BrandEnum) brand = value
                "entity" -> if (value is EntityEnum) entity = value
                "signupTime" -> if (value is Long) signupTime = value
                "signupDate" -> if (value is Date) signupDate = value
                "accountAge" -> if (value is Long) accountAge = value
                "accountStatus" -> if (value is AccountStatusEnum) accountStatus = value
                "signupAppName" -> if (value is String) signupAppName = value
                "signupAppVersion" -> if (value is String) signupAppVersion = value
                "signupUtmSource" -> if (value is String) signupUtmSource = value
                "signupUtmMedium" -> if (value is String) signupUtmMedium = value
                "signupUtmCampaign" -> if (value is String) signupUtmCampaign = value
                "signupSource" -> if (value is String) signupSource = value
                "accountCountry" -> if (value is String) accountCountry = value
                "accountRegion" -> if (value is String) accountRegion = value
                "accountLanguage" -> if (value is String) accountLanguage = value
                "customerAge" -> if (value is Int) customerAge = value
                "referralType" -> if (value is ReferralType) referralType = value
                "kycStatus" -> if (value is KycStatusEnum) kycStatus = value
                "customerLevel" -> if (value is CustomerLevelEnum) customerLevel = value
                "vipStatus" -> if (value is VipStatusEnum) vipStatus = value
                "vipLevel" -> if (value is VipLevelEnum) vipLevel = value
                "restrictionStatus" -> if (value is RestrictionStatusEnum) restrictionStatus = value
                "restrictedActions" -> if (value is List<*>) restrictedActions = value as List<String>
                "restrictionReasons" -> if (value is List<*>) restrictionReasons = value as List<String>
                "restrictionsAppliedBy" -> if (value is List<*>) restrictionsAppliedBy = value as List<String>
                "hasVerifiedEmail" -> if (value is Boolean) hasVerifiedEmail = value
                "hasVerifiedPhoneNum" -> if (value is Boolean) hasVerifiedPhoneNum = value
                "hasPINSet" -> if (value is Boolean) hasPINSet = value
                "hasCard" -> if (value is Boolean) hasCard = value
                "hasBankAccount" -> if (value is Boolean) hasBankAccount = value
                "hasPrePaidCard" -> if (value is Boolean) hasPrePaidCard = value
                "hasMobileApp" -> if (value is Boolean) hasMobileApp = value
                "isTest" -> if (value is Boolean) isTest = value
                "isTruePlayer" -> if (value is Boolean) isTruePlayer = value
                "isIndependent" -> if (value is Boolean) isIndependent = value
                "isAdopted" -> if (value is Boolean) isAdopted = value
                "firstFundingType" -> if (value is String) firstFundingType = value
                "firstFundingInstrument" -> if (value is String) firstFundingInstrument = value
                "firstUsageType" -> if (value is String) firstUsageType = value
                "firstUsageInstrument" -> if (value is String) firstUsageInstrument = value
                "hasDepositSession" -> if (value is Boolean) hasDepositSession = value
                "hasDepositAttempt" -> if (value is Boolean) hasDepositAttempt = value
                "hasDepositSuccess" -> if (value is Boolean) hasDepositSuccess = value
                "hasEligibleDepositSuccess" -> if (value is Boolean) hasEligibleDepositSuccess = value
            }
        }
    }

    // Mixes the same 46 attributes as equals, in constructor order, so equal objects hash alike;
    // ut is left out here too. The attributes are vars, so changing one after the object is used
    // as a key in a hash-based set or map changes its hash.
    override fun hashCode(): Int 
    {
        // A null adds 0. With only hasEligibleDepositSuccess = true, the result is 1231, the hash
        // of Boolean true. With only hasDepositSuccess = true, it is 31 × 1231 = 38161. With all
        // attributes null, it is 0.
        var result = userType?.hashCode() ?: 0
        // Enum hashCode is identity-based, so the result varies between JVM runs whenever an enum
        // attribute is set. Do not store it or compare it across processes.
        result = 31 * result + (customerType?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (entity?.hashCode() ?: 0)
        result = 31 * result + (signupTime?.hashCode() ?: 0)
        result = 31 * result + (signupDate?.hashCode() ?: 0)
        result = 31 * result + (accountAge?.hashCode() ?: 0)
        result = 31 * result + (accountStatus?.hashCode() ?: 0)
        result = 31 * result + (signupAppName?.hashCode() ?: 0)
        result = 31 * result + (signupAppVersion?.hashCode() ?: 0)
        result = 31 * result + (signupUtmSource?.hashCode() ?: 0)
        result = 31 * result + (signupUtmMedium?.hashCode() ?: 0)
        result = 31 * result + (signupUtmCampaign?.hashCode() ?: 0)
        result = 31 * result + (signupSource?.hashCode() ?: 0)
        result = 31 * result + (accountCountry?.hashCode() ?: 0)
        result = 31 * result + (accountRegion?.hashCode() ?: 0)
        result = 31 * result + (accountLanguage?.hashCode() ?: 0)
        // The Int is added directly, which equals Int's own hashCode; customerAge 30 adds 30
        // before the next multiply.
        result = 31 * result + (customerAge ?: 0)
        result = 31 * result + (referralType?.hashCode() ?: 0)
        result = 31 * result + (kycStatus?.hashCode() ?: 0)
        result = 31 * result + (customerLevel?.hashCode() ?: 0)
        result = 31 * result + (vipStatus?.hashCode() ?: 0)
        result = 31 * result + (vipLevel?.hashCode() ?: 0)
        result = 31 * result + (restrictionStatus?.hashCode() ?: 0)
        // A list hash depends on element order and content, matching the ordered comparison in
        // equals.
        result = 31 * result + (restrictedActions?.hashCode() ?: 0)
        result = 31 * result + (restrictionReasons?.hashCode() ?: 0)
        result = 31 * result + (restrictionsAppliedBy?.hashCode() ?: 0)
        result = 31 * result + (hasVerifiedEmail?.hashCode() ?: 0)
        result = 31 * result + (hasVerifiedPhoneNum?.hashCode() ?: 0)
        result = 31 * result + (hasPINSet?.hashCode() ?: 0)
        result = 31 * result + (hasCard?.hashCode() ?: 0)
        result = 31 * result + (hasBankAccount?.hashCode() ?: 0)
        result = 31 * result + (hasPrePaidCard?.hashCode() ?: 0)
        result = 31 * result + (hasMobileApp?.hashCode() ?: 0)
        result = 31 * result + (isTest?.hashCode() ?: 0)
        result = 31 * result + (isTruePlayer?.hashCode() ?: 0)
        result = 31 * result + (isIndependent?.hashCode() ?: 0)
        result = 31 * result + (isAdopted?.hashCode() ?: 0)
        result = 31 * result + (firstFundingType?.hashCode() ?: 0)
        result = 31 * result + (firstFundingInstrument?.hashCode() ?: 0)
        result = 31 * result + (firstUsageType?.hashCode() ?: 0)
        result = 31 * result + (firstUsageInstrument?.hashCode() ?: 0)
        result = 31 * result + (hasDepositSession?.hashCode() ?: 0)
        result = 31 * result + (hasDepositAttempt?.hashCode() ?: 0)
        result = 31 * result + (hasDepositSuccess?.hashCode() ?: 0)
        result = 31 * result + (hasEligibleDepositSuccess?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow, so the result can be any Int, including a negative
        // one.
        return result
    }
}
