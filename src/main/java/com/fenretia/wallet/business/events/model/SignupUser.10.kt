package com.fenretia.wallet.business.events.model

import annotation.Format
import annotation.PropertyKey
import annotation.PropertyNames
import java.util.Date

@PropertyNames([
    "ut", "userType", "customerType", "brand", "entity",
    "signupTime", "signupDate", "accountAge", "accountStatus", "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign", "signupSource",
    "accountCountry", "accountRegion", "accountLanguage", "customerAge",
    "referralType",
    "kycStatus", "customerLevel", "vipStatus", "vipLevel", "restrictionStatus", "restrictedActions", "restrictionReasons", "restrictionsAppliedBy",
    "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet", "hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp",
    "isTest", "isTruePlayer", "isIndependent", "isAdopted",
    "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument",
    "hasDepositSession", "hasDepositAttempt", "hasDepositSuccess", "hasEligibleDepositSuccess"
])
data class SignupUser(
    @PropertyKey("userType")
    var userType: String? = null,
    //region Signup specific parameters
    //Account.What type of account is that?
    @PropertyKey("customerType")
    var customerType: CustomerTypeEnum? = null,
    //Account.Which brand is the user?
    @PropertyKey("brand")
    var brand: BrandEnum? = null,
    //Account.Which entity is the user?
    @PropertyKey("entity")
    var entity: EntityEnum? = null,
    //Signup.What is the signup moment?
    @PropertyKey("signupTime")
    var signupTime: Long? = null,
    //Signup.What is the signup moment?
    @Format(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = Format.Shape.STRING, timezone = "UTC")
    @PropertyKey("signupDate")
    var signupDate: Date? = null,
    //Signup.How old is the account?
    @PropertyKey("accountAge")
    var accountAge: Long? = null,
    //Signup.What is the signup account status?
    @PropertyKey("accountStatus")
    var accountStatus: AccountStatusEnum? = null,
    //Signup.In which application?
    @PropertyKey("signupAppName")
    var signupAppName: String? = null,
    //Signup.What is the version of the app?
    @PropertyKey("signupAppVersion")
    var signupAppVersion: String? = null,
    //Signup.What is the UTM source of the signup?
    @PropertyKey("signupUtmSource")
    var signupUtmSource: String? = null,
    //Signup.What is the UTM medium of the signup?
    @PropertyKey("signupUtmMedium")
    var signupUtmMedium: String? = null,
    //Signup.What is the UTM campaign of the signup?
    @PropertyKey("signupUtmCampaign")
    var signupUtmCampaign: String? = null,
    //Signup.What is the signup source type?
    @PropertyKey("signupSource")
    var signupSource: String? = null,
    //Signup.What is the signup account country?
    @PropertyKey("accountCountry")
    var accountCountry: String? = null,
    //Signup.What is the signup account region?
    @PropertyKey("accountRegion")
    var accountRegion: String? = null,
    //Signup.Which language has been chosen?
    @PropertyKey("accountLanguage")
    var accountLanguage: String? = null,
    //Signup.How old is the user?
    @PropertyKey("customerAge")
    var customerAge: Int? = null,

    //Signup.If it is referred, how?
    @PropertyKey("referralType")
    var referralType: ReferralType? = null,

    //CurrentUser.What is the KYC status?
    @PropertyKey("kycStatus")
    var kycStatus: KycStatusEnum? = null,
    //CurrentUser.What is the Customer level?
    @PropertyKey("customerLevel")
    var customerLevel: CustomerLevelEnum? = null,
    //CurrentUser.What is the VIP status?
    @PropertyKey("vipStatus")
    var vipStatus: VipStatusEnum? = null,
    //CurrentUser.What is the VIP level?
    @PropertyKey("vipLevel")
    var vipLevel: VipLevelEnum? = null,
    //CurrentUser.What is the restriction status?
    @PropertyKey("restrictionStatus")
    var restrictionStatus: RestrictionStatusEnum? = null,
    //CurrentUser.What are the restricted actions?
    @PropertyKey("restrictedActions")
    var restrictedActions: List<String>? = null,
    //CurrentUser.What are the reasons for restriction?
    @PropertyKey("restrictionReasons")
    var restrictionReasons: List<String>? = null,
    //CurrentUser.Who applied the restriction?
    @PropertyKey("restrictionsAppliedBy")
    var restrictionsAppliedBy: List<String>? = null,
    //CurrentUser.Did the user confirm their email address?
    @PropertyKey("hasVerifiedEmail")
    var hasVerifiedEmail: Boolean? = null,
    //CurrentUser.Did the user confirm their phone number?
    @PropertyKey("hasVerifiedPhoneNum")
    var hasVerifiedPhoneNum: Boolean? = null,
    //CurrentUser.Did the user set a PIN?
    @PropertyKey("hasPINSet")
    var hasPINSet: Boolean? = null,
    //CurrentUser.Does the user have a card?
    @PropertyKey("hasCard")
    var hasCard: Boolean? = null,
    //CurrentUser.Does the user have a bank account?
    @PropertyKey("hasBankAccount")
    var hasBankAccount: Boolean? = null,
    //CurrentUser.Does the user have a pre-paid card?
    @PropertyKey("hasPrePaidCard")
    var hasPrePaidCard: Boolean? = null,
    //CurrentUser.Does the user have a mobile app?
    @PropertyKey("hasMobileApp")
    var hasMobileApp: Boolean? = null,

    //CurrentUser.is this a test account ?
    @PropertyKey("isTest")
    var isTest: Boolean? = null,
    //CurrentUser.is this a true player ?
    @PropertyKey("isTruePlayer")
    var isTruePlayer: Boolean? = null,
    //CurrentUser.is this a independent player ?
    @PropertyKey("isIndependent")
    var isIndependent: Boolean? = null,
    //CurrentUser.is this a adopted player ?
    @PropertyKey("isAdopted")
    var isAdopted: Boolean? = null,

    //CurrentUser.What was the first funding type ?
    @PropertyKey("firstFundingType")
    var firstFundingType: String? = null,
    //CurrentUser.What was the first funding instrument ?
    @PropertyKey("firstFundingInstrument")
    var firstFundingInstrument: String? = null,
    //CurrentUser.What was the first usage type ?
    @PropertyKey("firstUsageType")
    var firstUsageType: String? = null,
    //CurrentUser.What was the first usage instrument ?
    @PropertyKey("firstUsageInstrument")
    var firstUsageInstrument: String? = null,

    //CurrentUser.Does the user have a deposit session ?
    @PropertyKey("hasDepositSession")
    var hasDepositSession: Boolean? = null,
    //CurrentUser.Does the user have a deposit attempt ?
    @PropertyKey("hasDepositAttempt")
    var hasDepositAttempt: Boolean? = null,
    //CurrentUser.Does the user have a deposit success ?
    @PropertyKey("hasDepositSuccess")
    var hasDepositSuccess: Boolean? = null,
    //CurrentUser.Does the user have an eligible deposit success?
    @PropertyKey("hasEligibleDepositSuccess")
    var hasEligibleDepositSuccess: Boolean? = null,
) : UserData {
    // In every enum of this class, the @PropertyKey string and the value string of a constant are
    // identical. A change to one needs the same change to the other.
    enum class CustomerTypeEnum(val value: String) {
        //Merchant
        @PropertyKey("Merchant") MERCHANT("Merchant"),
        //Customer
        @PropertyKey("Customer") CUSTOMER("Customer"),
    }

    // The key strings are case-sensitive, so FTX keeps its all-capital form while the others are
    // capitalised words.
    enum class BrandEnum(val value: String) {
        //Skrill
        @PropertyKey("Skrill") SKRILL("Skrill"),
        //Neteller
        @PropertyKey("Neteller") NETELLER("Neteller"),
        //Binance
        @PropertyKey("Binance") BINANCE("Binance"),
        //FTX
        @PropertyKey("FTX") FTX("FTX"),
    }

    // OTHER is an explicit value, separate from an entity left as null.
    enum class EntityEnum(val value: String) {
        //Ltd
        @PropertyKey("Ltd") LTD("Ltd"),
        //Inc
        @PropertyKey("Inc") INC("Inc"),
        //PPSL
        @PropertyKey("PPSL") PPSL("PPSL"),
        //Other
        @PropertyKey("Other") OTHER("Other"),
    }

    // Light and Full are the only account statuses this model can carry.
    enum class AccountStatusEnum(val value: String) {
        //Full
        @PropertyKey("Full") FULL("Full"),
        //Light
        @PropertyKey("Light") LIGHT("Light"),
    }

    // An unknown status has no constant here, so it can only be left null.
    enum class KycStatusEnum(val value: String) {
        //Verified
        @PropertyKey("Verified") VERIFIED("Verified"),
        //Unverified
        @PropertyKey("Unverified") UNVERIFIED("Unverified"),
    }

    // TRUE is an ordinary enum constant whose key is the string "True", not a Boolean.
    enum class CustomerLevelEnum(val value: String) {
        //Base
        @PropertyKey("Base") BASE("Base"),
        //True
        @PropertyKey("True") TRUE("True"),
    }

    // vipStatus and vipLevel are separate fields, so a REGULAR status does not itself fix any
    // vipLevel.
    enum class VipStatusEnum(val value: String) {
        //VIP
        @PropertyKey("VIP") VIP("VIP"),
        //Regular
        @PropertyKey("Regular") REGULAR("Regular"),
    }

    // NONE is a real level with the key "None", different from a null vipLevel. Bronzepro keeps a
    // lower-case p in both its key and its value.
    enum class VipLevelEnum(val value: String) {
        //Bronze
        @PropertyKey("Bronze") BRONZE("Bronze"),
        //Silver
        @PropertyKey("Silver") SILVER("Silver"),
        //Gold
        @PropertyKey("Gold") GOLD("Gold"),
        //Diamond
        @PropertyKey("Diamond") DIAMOND("Diamond"),
        //Bronzepro
        @PropertyKey("Bronzepro") BRONZEPRO("Bronzepro"),
        //Exclusive
        @PropertyKey("Exclusive") EXCLUSIVE("Exclusive"),
        //None
        @PropertyKey("None") NONE("None"),
    }

    // The Kotlin name NON_RESTRICTED differs from its key "NonRestricted", so the key string, not
    // the constant name, is the form to match against.
    enum class RestrictionStatusEnum(val value: String) {
        //Restricted
        @PropertyKey("Restricted") RESTRICTED("Restricted"),
        //NonRestricted
        @PropertyKey("NonRestricted") NON_RESTRICTED("NonRestricted"),
    }

}
