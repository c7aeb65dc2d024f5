package com.fenretia.wallet.business.events.model

import java.util.Date
import annotation.DynamicProperty
import annotation.PropertyKey
import annotation.PropertyNames

/**
 * This list, the branches in getProperty and PROPERTY_NAMES name the same properties; adding a
 * field means updating all three, or it cannot be read by name.
 */
@PropertyNames(["ut", "userType", "customerType", "brand", "entity", "signupTime", "signupDate", "accountAge", "accountStatus", "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign", "signupSource", "accountCountry", "accountRegion", "accountLanguage", "customerAge", "referralType", "kycStatus", "customerLevel", "vipStatus", "vipLevel", "restrictionStatus", "restrictedActions", "restrictionReasons", "restrictionsAppliedBy", "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet", "hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp", "isTest", "isTruePlayer", "isIndependent", "isAdopted", "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument", "hasGwSession", "hasGwPaymentAttempt", "hasGwPaymentSuccess", "hasGwGamingPaymentSuccess", "hasRememberMe"])
class GatewayUser(
    @field:PropertyKey("ut")
    override var ut: String
) : UserData {

    /**
     * Every property from here on starts as null, meaning not set; only ut must be given at
     * construction.
     */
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
     * Null means unset, while an empty list is a separate value that getProperty returns as it is.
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

    /*GW flags*/
    var hasGwSession: Boolean? = null
    var hasGwPaymentAttempt: Boolean? = null
    var hasGwPaymentSuccess: Boolean? = null
    var hasGwGamingPaymentSuccess: Boolean? = null

    var hasRememberMe: Boolean? = null

    /**
     * In each enum here the PropertyKey text equals the constant's value string; keep the two
     * identical when adding constants.
     */
    enum class AccountStatusEnum(val value: String) {
        @PropertyKey("Full")
        FULL("Full"),
        @PropertyKey("Light")
        LIGHT("Light")
    }

    enum class RestrictionStatusEnum(val value: String) {
        @PropertyKey("Restricted")
        RESTRICTED("Restricted"),
        @PropertyKey("NonRestricted")
        NON_RESTRICTED("NonRestricted")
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
        @PropertyKey("None")
        NONE("None")
    }

    enum class VipStatusEnum(val value: String) {
        @PropertyKey("VIP")
        VIP("VIP"),
        @PropertyKey("Regular")
        REGULAR("Regular")
    }

    /**
     * Returns null both for an unknown name and for a known field that was never set, so a null
     * result does not tell a caller which case applied.
     */
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        return when {
            // Names outside PROPERTY_NAMES return null before reaching the inner when, so a
            // readable property must be both in that set and given a branch below.
            PROPERTY_NAMES.contains(propertyName) -> {
                // Each branch string must match a name in the @PropertyNames list exactly; a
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

  /**
   * Returns PROPERTY_NAMES itself rather than a copy, so every call yields the same set.
   */
  @DynamicProperty
  override fun getPropertyNames(): Set<String> {
    return PROPERTY_NAMES
    }

}
