package com.fenretia.wallet.business.events.model

import java.util.Date
import json.DateFormatSpec
import json.PropertyKey
import json.PropertyNames

/**
 * Keys the object is read from and written as. "ut" is listed first but no constructor takes it;
 * the full constructor always sets it. The other keys follow the full constructor's parameter
 * order, so a new field needs an entry here as well as a parameter and an assignment.
 */
@PropertyNames(value = ["ut", "userType", "customerType", "brand", "entity", "signupTime", "signupDate", "accountAge", "accountStatus", "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign", "signupSource", "accountCountry", "accountRegion", "accountLanguage", "customerAge", "referralType", "kycStatus", "customerLevel", "vipStatus", "vipLevel", "restrictionStatus", "restrictedActions", "restrictionReasons", "restrictionsAppliedBy", "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet", "hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp", "isTest", "isTruePlayer", "isIndependent", "isAdopted", "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument", "hasDepositSession", "hasDepositAttempt", "hasDepositSuccess", "hasEligibleDepositSuccess"])
class SignupUser : UserData {
    /**
     * Declared here without an initializer. Every constructor ends up in the full constructor,
     * which always assigns it, so it is set once construction finishes, possibly to null. It holds
     * the caller's string and is separate from the fixed "ut" tag.
     */
    private var userType: String?

    // Leaves both deposit success flags unset.
    constructor(
        @PropertyKey(value = "userType") userType: String?,
        @PropertyKey(value = "customerType") customerType: CustomerTypeEnum?,
        @PropertyKey(value = "brand") brand: BrandEnum?,
        @PropertyKey(value = "entity") entity: EntityEnum?,
        @PropertyKey(value = "signupTime") signupTime: Long?,
        @PropertyKey(value = "signupDate")
        @DateFormatSpec(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = DateFormatSpec.Shape.STRING, timezone = "UTC")
        signupDate: Date?,
        @PropertyKey(value = "accountAge") accountAge: Long?,
        @PropertyKey(value = "accountStatus") accountStatus: AccountStatusEnum?,
        @PropertyKey(value = "signupAppName") signupAppName: String?,
        @PropertyKey(value = "signupAppVersion") signupAppVersion: String?,
        @PropertyKey(value = "signupUtmSource") signupUtmSource: String?,
        @PropertyKey(value = "signupUtmMedium") signupUtmMedium: String?,
        @PropertyKey(value = "signupUtmCampaign") signupUtmCampaign: String?,
        @PropertyKey(value = "signupSource") signupSource: String?,
        @PropertyKey(value = "accountCountry") accountCountry: String?,
        @PropertyKey(value = "accountRegion") accountRegion: String?,
        @PropertyKey(value = "accountLanguage") accountLanguage: String?,
        @PropertyKey(value = "customerAge") customerAge: Int?,
        @PropertyKey(value = "referralType") referralType: ReferralType?,
        @PropertyKey(value = "kycStatus") kycStatus: KycStatusEnum?,
        @PropertyKey(value = "customerLevel") customerLevel: CustomerLevelEnum?,
        @PropertyKey(value = "vipStatus") vipStatus: VipStatusEnum?,
        @PropertyKey(value = "vipLevel") vipLevel: VipLevelEnum?,
        @PropertyKey(value = "restrictionStatus") restrictionStatus: RestrictionStatusEnum?,
        @PropertyKey(value = "restrictedActions") restrictedActions: List<String>?,
        @PropertyKey(value = "restrictionReasons") restrictionReasons: List<String>?,
        @PropertyKey(value = "restrictionsAppliedBy") restrictionsAppliedBy: List<String>?,
        @PropertyKey(value = "hasVerifiedEmail") hasVerifiedEmail: Boolean?,
        @PropertyKey(value = "hasVerifiedPhoneNum") hasVerifiedPhoneNum: Boolean?,
        @PropertyKey(value = "hasPINSet") hasPINSet: Boolean?,
        @PropertyKey(value = "hasCard") hasCard: Boolean?,
        @PropertyKey(value = "hasBankAccount") hasBankAccount: Boolean?,
        @PropertyKey(value = "hasPrePaidCard") hasPrePaidCard: Boolean?,
        @PropertyKey(value = "hasMobileApp") hasMobileApp: Boolean?,
        @PropertyKey(value = "isTest") isTest: Boolean?,
        @PropertyKey(value = "isTruePlayer") isTruePlayer: Boolean?,
        @PropertyKey(value = "isIndependent") isIndependent: Boolean?,
        @PropertyKey(value = "isAdopted") isAdopted: Boolean?,
        @PropertyKey(value = "firstFundingType") firstFundingType: String?,
        @PropertyKey(value = "firstFundingInstrument") firstFundingInstrument: String?,
        @PropertyKey(value = "firstUsageType") firstUsageType: String?,
        @PropertyKey(value = "firstUsageInstrument") firstUsageInstrument: String?,
        @PropertyKey(value = "hasDepositSession") hasDepositSession: Boolean?,
        @PropertyKey(value = "hasDepositAttempt") hasDepositAttempt: Boolean?,
    ) : this(
        userType = userType,
        customerType = customerType,
        brand = brand,
        entity = entity,
        signupTime = signupTime,
        signupDate = signupDate,
        accountAge = accountAge,
        accountStatus = accountStatus,
        signupAppName = signupAppName,
        signupAppVersion = signupAppVersion,
        signupUtmSource = signupUtmSource,
        signupUtmMedium = signupUtmMedium,
        signupUtmCampaign = signupUtmCampaign,
        signupSource = signupSource,
        accountCountry = accountCountry,
        accountRegion = accountRegion,
        accountLanguage = accountLanguage,
        customerAge = customerAge,
        referralType = referralType,
        kycStatus = kycStatus,
        customerLevel = customerLevel,
        vipStatus = vipStatus,
        vipLevel = vipLevel,
        restrictionStatus = restrictionStatus,
        restrictedActions = restrictedActions,
        restrictionReasons = restrictionReasons,
        restrictionsAppliedBy = restrictionsAppliedBy,
        hasVerifiedEmail = hasVerifiedEmail,
        hasVerifiedPhoneNum = hasVerifiedPhoneNum,
        hasPINSet = hasPINSet,
        hasCard = hasCard,
        hasBankAccount = hasBankAccount,
        hasPrePaidCard = hasPrePaidCard,
        hasMobileApp = hasMobileApp,
        isTest = isTest,
        isTruePlayer = isTruePlayer,
        isIndependent = isIndependent,
        isAdopted = isAdopted,
        firstFundingType = firstFundingType,
        firstFundingInstrument = firstFundingInstrument,
        firstUsageType = firstUsageType,
        firstUsageInstrument = firstUsageInstrument,
        hasDepositSession = hasDepositSession,
        hasDepositAttempt = hasDepositAttempt,
        hasDepositSuccess = null,
        hasEligibleDepositSuccess = null,
    )

    // Leaves the eligible deposit success flag unset.
    constructor(
        @PropertyKey(value = "userType") userType: String?,
        @PropertyKey(value = "customerType") customerType: CustomerTypeEnum?,
        @PropertyKey(value = "brand") brand: BrandEnum?,
        @PropertyKey(value = "entity") entity: EntityEnum?,
        @PropertyKey(value = "signupTime") signupTime: Long?,
        @PropertyKey(value = "signupDate")
        @DateFormatSpec(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = DateFormatSpec.Shape.STRING, timezone = "UTC")
        signupDate: Date?,
        @PropertyKey(value = "accountAge") accountAge: Long?,
        @PropertyKey(value = "accountStatus") accountStatus: AccountStatusEnum?,
        @PropertyKey(value = "signupAppName") signupAppName: String?,
        @PropertyKey(value = "signupAppVersion") signupAppVersion: String?,
        @PropertyKey(value = "signupUtmSource") signupUtmSource: String?,
        @PropertyKey(value = "signupUtmMedium") signupUtmMedium: String?,
        @PropertyKey(value = "signupUtmCampaign") signupUtmCampaign: String?,
        @PropertyKey(value = "signupSource") signupSource: String?,
        @PropertyKey(value = "accountCountry") accountCountry: String?,
        @PropertyKey(value = "accountRegion") accountRegion: String?,
        @PropertyKey(value = "accountLanguage") accountLanguage: String?,
        @PropertyKey(value = "customerAge") customerAge: Int?,
        @PropertyKey(value = "referralType") referralType: ReferralType?,
        @PropertyKey(value = "kycStatus") kycStatus: KycStatusEnum?,
        @PropertyKey(value = "customerLevel") customerLevel: CustomerLevelEnum?,
        @PropertyKey(value = "vipStatus") vipStatus: VipStatusEnum?,
        @PropertyKey(value = "vipLevel") vipLevel: VipLevelEnum?,
        @PropertyKey(value = "restrictionStatus") restrictionStatus: RestrictionStatusEnum?,
        @PropertyKey(value = "restrictedActions") restrictedActions: List<String>?,
        @PropertyKey(value = "restrictionReasons") restrictionReasons: List<String>?,
        @PropertyKey(value = "restrictionsAppliedBy") restrictionsAppliedBy: List<String>?,
        @PropertyKey(value = "hasVerifiedEmail") hasVerifiedEmail: Boolean?,
        @PropertyKey(value = "hasVerifiedPhoneNum") hasVerifiedPhoneNum: Boolean?,
        @PropertyKey(value = "hasPINSet") hasPINSet: Boolean?,
        @PropertyKey(value = "hasCard") hasCard: Boolean?,
        @PropertyKey(value = "hasBankAccount") hasBankAccount: Boolean?,
        @PropertyKey(value = "hasPrePaidCard") hasPrePaidCard: Boolean?,
        @PropertyKey(value = "hasMobileApp") hasMobileApp: Boolean?,
        @PropertyKey(value = "isTest") isTest: Boolean?,
        @PropertyKey(value = "isTruePlayer") isTruePlayer: Boolean?,
        @PropertyKey(value = "isIndependent") isIndependent: Boolean?,
        @PropertyKey(value = "isAdopted") isAdopted: Boolean?,
        @PropertyKey(value = "firstFundingType") firstFundingType: String?,
        @PropertyKey(value = "firstFundingInstrument") firstFundingInstrument: String?,
        @PropertyKey(value = "firstUsageType") firstUsageType: String?,
        @PropertyKey(value = "firstUsageInstrument") firstUsageInstrument: String?,
        @PropertyKey(value = "hasDepositSession") hasDepositSession: Boolean?,
        @PropertyKey(value = "hasDepositAttempt") hasDepositAttempt: Boolean?,
        @PropertyKey(value = "hasDepositSuccess") hasDepositSuccess: Boolean?,
    ) : this(
        userType = userType,
        customerType = customerType,
        brand = brand,
        entity = entity,
        signupTime = signupTime,
        signupDate = signupDate,
        accountAge = accountAge,
        accountStatus = accountStatus,
        signupAppName = signupAppName,
        signupAppVersion = signupAppVersion,
        signupUtmSource = signupUtmSource,
        signupUtmMedium = signupUtmMedium,
        signupUtmCampaign = signupUtmCampaign,
        signupSource = signupSource,
        accountCountry = accountCountry,
        accountRegion = accountRegion,
        accountLanguage = accountLanguage,
        customerAge = customerAge,
        referralType = referralType,
        kycStatus = kycStatus,
        customerLevel = customerLevel,
        vipStatus = vipStatus,
        vipLevel = vipLevel,
        restrictionStatus = restrictionStatus,
        restrictedActions = restrictedActions,
        restrictionReasons = restrictionReasons,
        restrictionsAppliedBy = restrictionsAppliedBy,
        hasVerifiedEmail = hasVerifiedEmail,
        hasVerifiedPhoneNum = hasVerifiedPhoneNum,
        hasPINSet = hasPINSet,
        hasCard = hasCard,
        hasBankAccount = hasBankAccount,
        hasPrePaidCard = hasPrePaidCard,
        hasMobileApp = hasMobileApp,
        isTest = isTest,
        isTruePlayer = isTruePlayer,
        isIndependent = isIndependent,
        isAdopted = isAdopted,
        firstFundingType = firstFundingType,
        firstFundingInstrument = firstFundingInstrument,
        firstUsageType = firstUsageType,
        firstUsageInstrument = firstUsageInstrument,
        hasDepositSession = hasDepositSession,
        hasDepositAttempt = hasDepositAttempt,
        hasDepositSuccess = hasDepositSuccess,
        hasEligibleDepositSuccess = null,
    )

    /**
     * This is the only constructor that assigns state; the two shorter ones forward to it with
     * null for the missing deposit success flags. Every parameter is nullable, and nothing is
     * defaulted, checked or range-limited here, so a null or negative age is stored as given. The
     * signupDate format writes a UTC instant with milliseconds and a zone offset. In standard
     * pattern letters, epoch 0 prints as "1970-01-01T00:00:00.000Z", with X giving "Z" for a zero
     * offset.
     */
    constructor(
        @PropertyKey(value = "userType") userType: String?,
        @PropertyKey(value = "customerType") customerType: CustomerTypeEnum?,
        @PropertyKey(value = "brand") brand: BrandEnum?,
        @PropertyKey(value = "entity") entity: EntityEnum?,
        @PropertyKey(value = "signupTime") signupTime: Long?,
        @PropertyKey(value = "signupDate")
        @DateFormatSpec(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = DateFormatSpec.Shape.STRING, timezone = "UTC")
        signupDate: Date?,
        @PropertyKey(value = "accountAge") accountAge: Long?,
        @PropertyKey(value = "accountStatus") accountStatus: AccountStatusEnum?,
        @PropertyKey(value = "signupAppName") signupAppName: String?,
        @PropertyKey(value = "signupAppVersion") signupAppVersion: String?,
        @PropertyKey(value = "signupUtmSource") signupUtmSource: String?,
        @PropertyKey(value = "signupUtmMedium") signupUtmMedium: String?,
        @PropertyKey(value = "signupUtmCampaign") signupUtmCampaign: String?,
        @PropertyKey(value = "signupSource") signupSource: String?,
        @PropertyKey(value = "accountCountry") accountCountry: String?,
        @PropertyKey(value = "accountRegion") accountRegion: String?,
        @PropertyKey(value = "accountLanguage") accountLanguage: String?,
        @PropertyKey(value = "customerAge") customerAge: Int?,
        @PropertyKey(value = "referralType") referralType: ReferralType?,
        @PropertyKey(value = "kycStatus") kycStatus: KycStatusEnum?,
        @PropertyKey(value = "customerLevel") customerLevel: CustomerLevelEnum?,
        @PropertyKey(value = "vipStatus") vipStatus: VipStatusEnum?,
        @PropertyKey(value = "vipLevel") vipLevel: VipLevelEnum?,
        @PropertyKey(value = "restrictionStatus") restrictionStatus: RestrictionStatusEnum?,
        @PropertyKey(value = "restrictedActions") restrictedActions: List<String>?,
        @PropertyKey(value = "restrictionReasons") restrictionReasons: List<String>?,
        @PropertyKey(value = "restrictionsAppliedBy") restrictionsAppliedBy: List<String>?,
        @PropertyKey(value = "hasVerifiedEmail") hasVerifiedEmail: Boolean?,
        @PropertyKey(value = "hasVerifiedPhoneNum") hasVerifiedPhoneNum: Boolean?,
        @PropertyKey(value = "hasPINSet") hasPINSet: Boolean?,
        @PropertyKey(value = "hasCard") hasCard: Boolean?,
        @PropertyKey(value = "hasBankAccount") hasBankAccount: Boolean?,
        @PropertyKey(value = "hasPrePaidCard") hasPrePaidCard: Boolean?,
        @PropertyKey(value = "hasMobileApp") hasMobileApp: Boolean?,
        @PropertyKey(value = "isTest") isTest: Boolean?,
        @PropertyKey(value = "isTruePlayer") isTruePlayer: Boolean?,
        @PropertyKey(value = "isIndependent") isIndependent: Boolean?,
        @PropertyKey(value = "isAdopted") isAdopted: Boolean?,
        @PropertyKey(value = "firstFundingType") firstFundingType: String?,
        @PropertyKey(value = "firstFundingInstrument") firstFundingInstrument: String?,
        @PropertyKey(value = "firstUsageType") firstUsageType: String?,
        @PropertyKey(value = "firstUsageInstrument") firstUsageInstrument: String?,
        @PropertyKey(value = "hasDepositSession") hasDepositSession: Boolean?,
        @PropertyKey(value = "hasDepositAttempt") hasDepositAttempt: Boolean?,
        @PropertyKey(value = "hasDepositSuccess") hasDepositSuccess: Boolean?,
        @PropertyKey(value = "hasEligibleDepositSuccess") hasEligibleDepositSuccess: Boolean?,
    ) {
        // The assignments have no dependencies on each other, so their order does not matter,
        // except that the "ut" tag is written after all of them.
        this.userType = userType
        this.customerType = customerType
        this.brand = brand
        this.entity = entity
        // signupTime and signupDate are stored separately. Nothing here checks that they describe
        // the same instant, or that accountAge agrees with either.
        this.signupTime = signupTime
        this.signupDate = signupDate
        this.accountAge = accountAge
        this.accountStatus = accountStatus
        this.signupAppName = signupAppName
        this.signupAppVersion = signupAppVersion
        this.signupUtmSource = signupUtmSource
        this.signupUtmMedium = signupUtmMedium
        this.signupUtmCampaign = signupUtmCampaign
        this.signupSource = signupSource
        this.accountCountry = accountCountry
        this.accountRegion = accountRegion
        this.accountLanguage = accountLanguage
        // customerAge is an Int and accountAge a Long; both are kept exactly as passed, including
        // zero, negative or null.
        this.customerAge = customerAge
        this.referralType = referralType
        this.kycStatus = kycStatus
        this.customerLevel = customerLevel
        this.vipStatus = vipStatus
        this.vipLevel = vipLevel
        this.restrictionStatus = restrictionStatus
        this.restrictedActions = restrictedActions
        this.restrictionReasons = restrictionReasons
        this.restrictionsAppliedBy = restrictionsAppliedBy
        this.hasVerifiedEmail = hasVerifiedEmail
        this.hasVerifiedPhoneNum = hasVerifiedPhoneNum
        this.hasPINSet = hasPINSet
        this.hasCard = hasCard
        this.hasBankAccount = hasBankAccount
        this.hasPrePaidCard = hasPrePaidCard
        this.hasMobileApp = hasMobileApp
        this.isTest = isTest
        this.isTruePlayer = isTruePlayer
        this.isIndependent = isIndependent
        this.isAdopted = isAdopted
        this.firstFundingType = firstFundingType
        this.firstFundingInstrument = firstFundingInstrument
        this.firstUsageType = firstUsageType
        this.firstUsageInstrument = firstUsageInstrument
        // The four deposit flags are independent nullable values. No ordering such as attempt
        // before success is enforced here.
        this.hasDepositSession = hasDepositSession
        this.hasDepositAttempt = hasDepositAttempt
        // This is null whenever the object is built through the shortest constructor.
        this.hasDepositSuccess = hasDepositSuccess
        // This is null unless the object is built through this full constructor.
        this.hasEligibleDepositSuccess = hasEligibleDepositSuccess
        // This is always the literal "SignupUser", whatever userType holds, and it is set after
        // the fields. It is a fixed string, so renaming the class does not change it.
        ut = "SignupUser"
    }

    /**
     * In every nested enum, the PropertyKey string is the value read and written, not the constant
     * name. Each constant's value matches its key, so a constant can be renamed in code without
     * changing what is sent, but key and value must be edited together.
     */
    enum class CustomerTypeEnum(val value: String) {
        @PropertyKey(value = "Merchant") MERCHANT("Merchant"),
        @PropertyKey(value = "Customer") CUSTOMER("Customer")
    }

    /**
     * Brand strings keep their own casing, such as "FTX" in capitals and "Skrill" capitalised. A
     * payload string that matches no key here has no constant to map to.
     */
    enum class BrandEnum(val value: String) {
        @PropertyKey(value = "Skrill") SKRILL("Skrill"),
        @PropertyKey(value = "Neteller") NETELLER("Neteller"),
        @PropertyKey(value = "Binance") BINANCE("Binance"),
        @PropertyKey(value = "FTX") FTX("FTX")
    }

    /**
     * "PPSL" is kept as-is in both key and value.
     */
    enum class EntityEnum(val value: String) {
        @PropertyKey(value = "Ltd") LTD("Ltd"),
        @PropertyKey(value = "Inc") INC("Inc"),
        @PropertyKey(value = "PPSL") PPSL("PPSL"),
        @PropertyKey(value = "Other") OTHER("Other")
    }

    /**
     * Only "Full" and "Light" are mapped. A null accountStatus means the field was absent or null,
     * not a third status.
     */
    enum class AccountStatusEnum(val value: String) {
        @PropertyKey(value = "Full") FULL("Full"),
        @PropertyKey(value = "Light") LIGHT("Light")
    }

    /**
     * Only two KYC states exist here, so a null kycStatus is the only way to express "unknown".
     */
    enum class KycStatusEnum(val value: String) {
        @PropertyKey(value = "Verified") VERIFIED("Verified"),
        @PropertyKey(value = "Unverified") UNVERIFIED("Unverified")
    }

    /**
     * TRUE is the string "True", a customer level name, not a boolean. It is compared as text like
     * the other constants.
     */
    enum class CustomerLevelEnum(val value: String) {
        @PropertyKey(value = "Base") BASE("Base"),
        @PropertyKey(value = "True") TRUE("True")
    }

    /**
     * vipStatus and vipLevel are independent fields. Nothing here requires REGULAR to go with
     * NONE, or VIP with any particular level.
     */
    enum class VipStatusEnum(val value: String) {
        @PropertyKey(value = "VIP") VIP("VIP"),
        @PropertyKey(value = "Regular") REGULAR("Regular")
    }

    /**
     * The order of these constants is the declaration order only. Nothing here ranks them, so
     * ordinal comparisons carry no meaning defined in this file.
     */
    enum class VipLevelEnum(val value: String) {
        @PropertyKey(value = "Bronze") BRONZE("Bronze"),
        @PropertyKey(value = "Silver") SILVER("Silver"),
        @PropertyKey(value = "Gold") GOLD("Gold"),
        @PropertyKey(value = "Diamond") DIAMOND("Diamond"),
        /**
         * The wire string is "Bronzepro" with a lowercase p, not "BronzePro".
         */
        @PropertyKey(value = "Bronzepro") BRONZEPRO("Bronzepro"),
        @PropertyKey(value = "Exclusive") EXCLUSIVE("Exclusive"),
        /**
         * NONE is an explicit level sent as "None". It is distinct from a null vipLevel, which
         * means no value was given.
         */
        @PropertyKey(value = "None") NONE("None")
    }

    /**
     * Matching depends on the exact strings "Restricted" and "NonRestricted".
     */
    enum class RestrictionStatusEnum(val value: String) {
        @PropertyKey(value = "Restricted") RESTRICTED("Restricted"),
        /**
         * The constant has an underscore, but its wire form "NonRestricted" has none. Matching
         * depends on the key, not the name.
         */
        @PropertyKey(value = "NonRestricted") NON_RESTRICTED("NonRestricted")
    }

}
