package com.fenretia.wallet.business.events.model

import annotations.DynamicProperty
import annotations.PropertyKey
import annotations.PropertyNames
import java.util.Date

/**
 * Each name here also needs a matching field and a branch in getProperty; a name missing from
 * either reads as null instead of failing.
 */
@PropertyNames(
    [
        "ut",
        "userType",
        "customerType",
        "brand",
        "entity",
        "signupTime",
        "signupDate",
        "accountAge",
        "accountStatus",
        "signupAppName",
        "signupAppVersion",
        "signupUtmSource",
        "signupUtmMedium",
        "signupUtmCampaign",
        "signupSource",
        "accountCountry",
        "accountRegion",
        "accountLanguage",
        "customerAge",
        "referralType",
        "kycStatus",
        "customerLevel",
        "vipStatus",
        "vipLevel",
        "restrictionStatus",
        "restrictedActions",
        "restrictionReasons",
        "restrictionsAppliedBy",
        "hasVerifiedEmail",
        "hasVerifiedPhoneNum",
        "hasPINSet",
        "hasCard",
        "hasBankAccount",
        "hasPrePaidCard",
        "hasMobileApp",
        "isTest",
        "isTruePlayer",
        "isIndependent",
        "isAdopted",
        "firstFundingType",
        "firstFundingInstrument",
        "firstUsageType",
        "firstUsageInstrument",
        "hasDepositSession",
        "hasDepositAttempt",
        "hasDepositSuccess",
        "hasEligibleDepositSuccess"
    ]
)
/**
 * Only ut is required when constructing; every other property starts as null and stays null until
 * assigned, so null means "not set".
 */
class SignupUser(
    @field:PropertyKey("ut")
    override var ut: String
) : UserData {
    /**
     * Each constant's PropertyKey carries the same string as its value; keep the two identical
     * when adding a constant.
     */
    enum class AccountStatusEnum(val value: String) {
        @PropertyKey("Full")
        FULL("Full"),
        @PropertyKey("Light")
        LIGHT("Light")
    }

    enum class VipStatusEnum(val value: String) {
        @PropertyKey("VIP")
        VIP("VIP"),
        @PropertyKey("Regular")
        REGULAR("Regular")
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
         * NONE is an explicit level, distinct from vipLevel being null, which means no level was
         * set.
         */
        @PropertyKey("None")
        NONE("None")
    }

    enum class RestrictionStatusEnum(val value: String) {
        @PropertyKey("Restricted")
        RESTRICTED("Restricted"),
        @PropertyKey("NonRestricted")
        NON_RESTRICTED("NonRestricted")
    }

    var userType: String? = null

    var customerType: CustomerTypeEnum? = null

    var brand: BrandEnum? = null

    var entity: EntityEnum? = null

    var signupTime: Long? = null

    var signupDate: Date? = null

    var accountAge: Long? = null

    var accountStatus: AccountStatusEnum? = null

    var signupAppName: String? = null

    var signupAppVersion: String? = null

    var signupUtmSource: String? = null

    var signupUtmMedium: String? = null

    var signupUtmCampaign: String? = null

    var signupSource: String? = null

    var accountCountry: String? = null

    var accountRegion: String? = null

    var accountLanguage: String? = null

    var customerAge: Int? = null

    var referralType: ReferralType? = null

    var kycStatus: KycStatusEnum? = null

    var customerLevel: CustomerLevelEnum? = null

    var vipStatus: VipStatusEnum? = null

    var vipLevel: VipLevelEnum? = null

    var restrictionStatus: RestrictionStatusEnum? = null

    /**
     * A null list means "not set" and is distinct from an empty list.
     */
    var restrictedActions: List<String>? = null

    var restrictionReasons: List<String>? = null

    var restrictionsAppliedBy: List<String>? = null

    var hasVerifiedEmail: Boolean? = null

    var hasVerifiedPhoneNum: Boolean? = null

    var hasPINSet: Boolean? = null

    var hasCard: Boolean? = null

    var hasBankAccount: Boolean? = null

    var hasPrePaidCard: Boolean? = null

    var hasMobileApp: Boolean? = null

    var isTest: Boolean? = null

    var isTruePlayer: Boolean? = null

    var isIndependent: Boolean? = null

    var isAdopted: Boolean? = null

    var firstFundingType: String? = null

    var firstFundingInstrument: String? = null

    var firstUsageType: String? = null

    var firstUsageInstrument: String? = null

    var hasDepositSession: Boolean? = null

    var hasDepositAttempt: Boolean? = null

    var hasDepositSuccess: Boolean? = null

    var hasEligibleDepositSuccess: Boolean? = null

    // Returns the value of the named property, or null for names not in PROPERTY_NAMES.
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        // This check runs before the when, so a branch for a name outside PROPERTY_NAMES would
        // never be reached.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        
        // A null result does not tell callers why: the name may be unknown, the field may be
        // unset, or the name may have no branch below.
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

    /**
     * Returns the same set getProperty checks against, so every name reported here passes that
     * check.
     */
    @DynamicProperty
    override fun getPropertyNames(): Set<String> = PROPERTY_NAMES
}
