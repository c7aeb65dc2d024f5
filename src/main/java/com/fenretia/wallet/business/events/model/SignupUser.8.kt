package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date

/**
 * "ut" matches no property declared in this class. Jackson skips order entries with no matching
 * property and writes any property not named here after the listed ones. A new field needs its
 * name added here to get a fixed position.
 */
@JsonPropertyOrder(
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
)
/**
 * Immutable set of user attributes read and written by Jackson. Every property is nullable, so
 * null means "not supplied" and stays distinct from false, an empty list or an enum such as
 * VipLevelEnum.NONE.
 */
class SignupUser : UserData {
    public enum class AccountStatusEnum(val value: String) {
        @JsonProperty("Full")
        FULL("Full"),
        @JsonProperty("Light")
        LIGHT("Light");
    }

    public enum class BrandEnum(val value: String) {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),
        @JsonProperty("Neteller")
        NETELLER("Neteller"),
        @JsonProperty("Binance")
        BINANCE("Binance"),
        @JsonProperty("FTX")
        FTX("FTX");
    }

    public enum class CustomerLevelEnum(val value: String) {
        @JsonProperty("Base")
        BASE("Base"),
        /**
         * TRUE is an ordinary enum constant written as the string "True", not a Boolean. A JSON
         * boolean true will not bind to it.
         */
        @JsonProperty("True")
        TRUE("True");
    }

    public enum class CustomerTypeEnum(val value: String) {
        @JsonProperty("Merchant")
        MERCHANT("Merchant"),
        @JsonProperty("Customer")
        CUSTOMER("Customer");
    }

    public enum class EntityEnum(val value: String) {
        @JsonProperty("Ltd")
        LTD("Ltd"),
        @JsonProperty("Inc")
        INC("Inc"),
        @JsonProperty("PPSL")
        PPSL("PPSL"),
        @JsonProperty("Other")
        OTHER("Other");
    }

    public enum class KycStatusEnum(val value: String) {
        @JsonProperty("Verified")
        VERIFIED("Verified"),
        @JsonProperty("Unverified")
        UNVERIFIED("Unverified");
    }

    public enum class RestrictionStatusEnum(val value: String) {
        @JsonProperty("Restricted")
        RESTRICTED("Restricted"),
        /**
         * The constant name and the wire value differ. Renaming NON_RESTRICTED leaves the JSON
         * "NonRestricted" unchanged.
         */
        @JsonProperty("NonRestricted")
        NON_RESTRICTED("NonRestricted");
    }

    public enum class VipLevelEnum(val value: String) {
        @JsonProperty("Bronze")
        BRONZE("Bronze"),
        @JsonProperty("Silver")
        SILVER("Silver"),
        @JsonProperty("Gold")
        GOLD("Gold"),
        @JsonProperty("Diamond")
        DIAMOND("Diamond"),
        /**
         * The lowercase "p" is part of the wire value. Jackson matches enum strings
         * case-sensitively by default, so "BronzePro" would be rejected.
         */
        @JsonProperty("Bronzepro")
        BRONZEPRO("Bronzepro"),
        @JsonProperty("Exclusive")
        EXCLUSIVE("Exclusive"),
        /**
         * NONE is an explicit level written as "None". It differs from a null vipLevel, which
         * means no level was given.
         */
        @JsonProperty("None")
        NONE("None");
    }

    public enum class VipStatusEnum(val value: String) {
        @JsonProperty("VIP")
        VIP("VIP"),
        @JsonProperty("Regular")
        REGULAR("Regular");
    }

    @JsonProperty("userType")
    val userType: String?
    @JsonProperty("customerType")
    val customerType: CustomerTypeEnum?
    @JsonProperty("brand")
    val brand: BrandEnum?
    @JsonProperty("entity")
    val entity: EntityEnum?
    @JsonProperty("signupTime")
    val signupTime: Long?
    @JsonFormat(
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            shape = JsonFormat.Shape.STRING,
            timezone = "UTC"
    )
    @JsonProperty("signupDate")
    val signupDate: Date?
    @JsonProperty("accountAge")
    val accountAge: Long?
    @JsonProperty("accountStatus")
    val accountStatus: AccountStatusEnum?
    @JsonProperty("signupAppName")
    val signupAppName: String?
    @JsonProperty("signupAppVersion")
    val signupAppVersion: String?
    @JsonProperty("signupUtmSource")
    val signupUtmSource: String?
    @JsonProperty("signupUtmMedium")
    val signupUtmMedium: String?
    @JsonProperty("signupUtmCampaign")
    val signupUtmCampaign: String?
    @JsonProperty("signupSource")
    val signupSource: String?
    @JsonProperty("accountCountry")
    val accountCountry: String?
    @JsonProperty("accountRegion")
    val accountRegion: String?
    @JsonProperty("accountLanguage")
    val accountLanguage: String?
    @JsonProperty("customerAge")
    val customerAge: Int?
    @JsonProperty("referralType")
    val referralType: ReferralType?
    @JsonProperty("kycStatus")
    val kycStatus: KycStatusEnum?
    @JsonProperty("customerLevel")
    val customerLevel: CustomerLevelEnum?
    @JsonProperty("vipStatus")
    val vipStatus: VipStatusEnum?
    @JsonProperty("vipLevel")
    val vipLevel: VipLevelEnum?
    @JsonProperty("restrictionStatus")
    val restrictionStatus: RestrictionStatusEnum?
    @JsonProperty("restrictedActions")
    val restrictedActions: List<String>?
    @JsonProperty("restrictionReasons")
    val restrictionReasons: List<String>?
    @JsonProperty("restrictionsAppliedBy")
    val restrictionsAppliedBy: List<String>?
    @JsonProperty("hasVerifiedEmail")
    val hasVerifiedEmail: Boolean?
    @JsonProperty("hasVerifiedPhoneNum")
    val hasVerifiedPhoneNum: Boolean?
    @JsonProperty("hasPINSet")
    val hasPINSet: Boolean?
    @JsonProperty("hasCard")
    val hasCard: Boolean?
    @JsonProperty("hasBankAccount")
    val hasBankAccount: Boolean?
    @JsonProperty("hasPrePaidCard")
    val hasPrePaidCard: Boolean?
    @JsonProperty("hasMobileApp")
    val hasMobileApp: Boolean?
    @JsonProperty("isTest")
    val isTest: Boolean?
    @JsonProperty("isTruePlayer")
    val isTruePlayer: Boolean?
    @JsonProperty("isIndependent")
    val isIndependent: Boolean?
    @JsonProperty("isAdopted")
    val isAdopted: Boolean?
    @JsonProperty("firstFundingType")
    val firstFundingType: String?
    @JsonProperty("firstFundingInstrument")
    val firstFundingInstrument: String?
    @JsonProperty("firstUsageType")
    val firstUsageType: String?
    @JsonProperty("firstUsageInstrument")
    val firstUsageInstrument: String?
    @JsonProperty("hasDepositSession")
    val hasDepositSession: Boolean?
    @JsonProperty("hasDepositAttempt")
    val hasDepositAttempt: Boolean?
    @JsonProperty("hasDepositSuccess")
    val hasDepositSuccess: Boolean?
    @JsonProperty("hasEligibleDepositSuccess")
    val hasEligibleDepositSuccess: Boolean?

    @JvmOverloads
    public constructor(
            @JsonProperty("userType")
            userType: String? = null,
            @JsonProperty("customerType")
            customerType: CustomerTypeEnum? = null,
            @JsonProperty("brand")
            brand: BrandEnum? = null,
            @JsonProperty("entity")
            entity: EntityEnum? = null,
            @JsonProperty("signupTime")
            signupTime: Long? = null,
            @JsonFormat(
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                    shape = JsonFormat.Shape.STRING,
                    timezone = "UTC"
            )
            @JsonProperty("signupDate")
            signupDate: Date? = null,
            @JsonProperty("accountAge")
            accountAge: Long? = null,
            @JsonProperty("accountStatus")
            accountStatus: AccountStatusEnum? = null,
            @JsonProperty("signupAppName")
            signupAppName: String? = null,
            @JsonProperty("signupAppVersion")
            signupAppVersion: String? = null,
            @JsonProperty("signupUtmSource")
            signupUtmSource: String? = null,
            @JsonProperty("signupUtmMedium")
            signupUtmMedium: String? = null,
            @JsonProperty("signupUtmCampaign")
            signupUtmCampaign: String? = null,
            @JsonProperty("signupSource")
            signupSource: String? = null,
            @JsonProperty("accountCountry")
            accountCountry: String? = null,
            @JsonProperty("accountRegion")
            accountRegion: String? = null,
            @JsonProperty("accountLanguage")
            accountLanguage: String? = null,
            @JsonProperty("customerAge")
            customerAge: Int? = null,
            @JsonProperty("referralType")
            referralType: ReferralType? = null,
            @JsonProperty("kycStatus")
            kycStatus: KycStatusEnum? = null,
            @JsonProperty("customerLevel")
            customerLevel: CustomerLevelEnum? = null,
            @JsonProperty("vipStatus")
            vipStatus: VipStatusEnum? = null,
            @JsonProperty("vipLevel")
            vipLevel: VipLevelEnum? = null,
            @JsonProperty("restrictionStatus")
            restrictionStatus: RestrictionStatusEnum? = null,
            @JsonProperty("restrictedActions")
            restrictedActions: List<String>? = null,
            @JsonProperty("restrictionReasons")
            restrictionReasons: List<String>? = null,
            @JsonProperty("restrictionsAppliedBy")
            restrictionsAppliedBy: List<String>? = null,
            @JsonProperty("hasVerifiedEmail")
            hasVerifiedEmail: Boolean? = null,
            @JsonProperty("hasVerifiedPhoneNum")
            hasVerifiedPhoneNum: Boolean? = null,
            @JsonProperty("hasPINSet")
            hasPINSet: Boolean? = null,
            @JsonProperty("hasCard")
            hasCard: Boolean? = null,
            @JsonProperty("hasBankAccount")
            hasBankAccount: Boolean? = null,
            @JsonProperty("hasPrePaidCard")
            hasPrePaidCard: Boolean? = null,
            @JsonProperty("hasMobileApp")
            hasMobileApp: Boolean? = null,
            @JsonProperty("isTest")
            isTest: Boolean? = null,
            @JsonProperty("isTruePlayer")
            isTruePlayer: Boolean? = null,
            @JsonProperty("isIndependent")
            isIndependent: Boolean? = null,
            @JsonProperty("isAdopted")
            isAdopted: Boolean? = null,
            @JsonProperty("firstFundingType")
            firstFundingType: String? = null,
            @JsonProperty("firstFundingInstrument")
            firstFundingInstrument: String? = null,
            @JsonProperty("firstUsageType")
            firstUsageType: String? = null,
            @JsonProperty("firstUsageInstrument")
            firstUsageInstrument: String? = null,
            @JsonProperty("hasDepositSession")
            hasDepositSession: Boolean? = null,
            @JsonProperty("hasDepositAttempt")
            hasDepositAttempt: Boolean? = null,
            @JsonProperty("hasDepositSuccess")
            hasDepositSuccess: Boolean? = null,
            @JsonProperty("hasEligibleDepositSuccess")
            hasEligibleDepositSuccess: Boolean? = null
    ) {
        // Values are stored as passed, with no checks or defaults other than null. Lists are kept
        // by reference, so a caller still holding a mutable list can change them later. A JSON
        // field that is absent arrives here as null. @JvmOverloads lets Java callers pass any
        // leading run of the parameters, so new parameters belong at the end to keep those calls
        // compiling.
        this.userType = userType
        this.customerType = customerType
        this.brand = brand
        this.entity = entity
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
        this.hasDepositSession = hasDepositSession
        this.hasDepositAttempt = hasDepositAttempt
        this.hasDepositSuccess = hasDepositSuccess
        this.hasEligibleDepositSuccess = hasEligibleDepositSuccess
    }
}
