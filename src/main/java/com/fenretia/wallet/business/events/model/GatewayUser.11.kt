package com.fenretia.wallet.business.events.model

import java.util.Date
import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Every constructor property has a name here, in constructor order, after the extra leading "ut",
 * which has no property of its own. Keep this list equal to PROPERTY_NAMES when adding or renaming
 * a field.
 */
@PropertyNames(["ut", "userType", "customerType", "brand", "entity", "signupTime", "signupDate", "accountAge", "accountStatus", "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign", "signupSource", "accountCountry", "accountRegion", "accountLanguage", "customerAge", "referralType", "kycStatus", "customerLevel", "vipStatus", "vipLevel", "restrictionStatus", "restrictedActions", "restrictionReasons", "restrictionsAppliedBy", "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet", "hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp", "isTest", "isTruePlayer", "isIndependent", "isAdopted", "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument", "hasGwSession", "hasGwPaymentAttempt", "hasGwPaymentSuccess", "hasGwGamingPaymentSuccess", "hasRememberMe"])
data class GatewayUser(
    override var userType: String? = null,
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
    var hasGwSession: Boolean? = null,
    var hasGwPaymentAttempt: Boolean? = null,
    var hasGwPaymentSuccess: Boolean? = null,
    var hasGwGamingPaymentSuccess: Boolean? = null,
    var hasRememberMe: Boolean? = null
) : UserData {

    // Init blocks run after the constructor properties are assigned, so initUserData() sees the
    // values passed in. Setting a var later happens after this call. copy() goes through the
    // constructor, so each copy runs this again.
    init {
        putAll(initUserData())
    }

    companion object {
        val PROPERTY_NAMES: Set<String> = setOf("ut", "userType", "customerType", "brand", "entity", "signupTime", "signupDate", "accountAge", "accountStatus", "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign", "signupSource", "accountCountry", "accountRegion", "accountLanguage", "customerAge", "referralType", "kycStatus", "customerLevel", "vipStatus", "vipLevel", "restrictionStatus", "restrictedActions", "restrictionReasons", "restrictionsAppliedBy", "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet", "hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp", "isTest", "isTruePlayer", "isIndependent", "isAdopted", "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument", "hasGwSession", "hasGwPaymentAttempt", "hasGwPaymentSuccess", "hasGwGamingPaymentSuccess", "hasRememberMe")
    }

    // In every enum here the @PropertyKey string equals the value string. A constant whose two
    // strings differ would break that pattern.
    enum class CustomerTypeEnum(val value: String) {
        @PropertyKey("Merchant") MERCHANT("Merchant"),
        @PropertyKey("Customer") CUSTOMER("Customer")
    }

    enum class BrandEnum(val value: String) {
        @PropertyKey("Skrill") SKRILL("Skrill"),
        @PropertyKey("Neteller") NETELLER("Neteller"),
        @PropertyKey("Binance") BINANCE("Binance"),
        @PropertyKey("FTX") FTX("FTX"),
    }

    enum class EntityEnum(val value: String) {
        @PropertyKey("Ltd") LTD("Ltd"),
        @PropertyKey("Inc") INC("Inc"),
        @PropertyKey("PPSL") PPSL("PPSL"),
        @PropertyKey("Other") OTHER("Other")
    }


    enum class KycStatusEnum(val value: String) {
        @PropertyKey("Verified") VERIFIED("Verified"),
        @PropertyKey("Unverified") UNVERIFIED("Unverified")
    }

    enum class RestrictionStatusEnum(val value: String) {
        @PropertyKey("Restricted") RESTRICTED("Restricted"),
        /**
         * The key is "NonRestricted", with no underscore, unlike the constant name.
         */
        @PropertyKey("NonRestricted") NON_RESTRICTED("NonRestricted")
    }

    enum class CustomerLevelEnum(val value: String) {
        @PropertyKey("Base") BASE("Base"),
        /**
         * "True" is a level name stored as a String, not a Boolean.
         */
        @PropertyKey("True") TRUE("True")
    }

    enum class VipLevelEnum(val value: String) {
        @PropertyKey("Bronze") BRONZE("Bronze"),
        @PropertyKey("Silver") SILVER("Silver"),
        @PropertyKey("Gold") GOLD("Gold"),
        @PropertyKey("Diamond") DIAMOND("Diamond"),
        @PropertyKey("Bronzepro") BRONZEPRO("Bronzepro"),
        @PropertyKey("Exclusive") EXCLUSIVE("Exclusive"),
        /**
         * NONE is an explicit level. It is distinct from a null vipLevel, which means no value was
         * set.
         */
        @PropertyKey("None") NONE("None")
    }

    enum class VipStatusEnum(val value: String) {
        @PropertyKey("VIP") VIP("VIP"),
        @PropertyKey("Regular") REGULAR("Regular")
    }

    enum class AccountStatusEnum(val value: String) {
        @PropertyKey("Full") FULL("Full"),
        @PropertyKey("Light") LIGHT("Light")
    }
}
