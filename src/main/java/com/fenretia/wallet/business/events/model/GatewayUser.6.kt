package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date

/**
 * Names are listed in the full constructor's argument order, with "ut" first. Jackson skips a
 * listed name that matches no property. Properties not listed are written after the listed ones. A
 * new property should be appended here in the same slot it takes in the full constructor, so the
 * JSON order and the argument order stay the same.
 */
@JsonPropertyOrder(
    "ut", "userType", "customerType", "brand", "entity", "signupTime", "signupDate", "accountAge",
    "accountStatus", "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign",
    "signupSource", "accountCountry", "accountRegion", "accountLanguage", "customerAge", "referralType", "kycStatus",
    "customerLevel", "vipStatus", "vipLevel", "restrictionStatus", "restrictedActions", "restrictionReasons",
    "restrictionsAppliedBy", "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet", "hasCard",
    "hasBankAccount", "hasPrePaidCard", "hasMobileApp", "isTest", "isTruePlayer", "isIndependent",
    "isAdopted", "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument", "hasGwSession",
    "hasGwPaymentAttempt", "hasGwPaymentSuccess", "hasGwGamingPaymentSuccess", "hasRememberMe")
class GatewayUser : UserData {
    /** User's account status */
    enum class AccountStatusEnum(val value: String) {
        /** Full account */
        @JsonProperty("Full") FULL("Full"),
        /** Light account */
        @JsonProperty("Light") LIGHT("Light")
    }

    /** Brand type */
    enum class BrandEnum(val value: String) {
        /** Skrill */
        @JsonProperty("Skrill") SKRILL("Skrill"),
        /** Neteller */
        @JsonProperty("Neteller") NETELLER("Neteller"),
        /** Binance */
        @JsonProperty("Binance") BINANCE("Binance"),
        /** Ftx */
        @JsonProperty("FTX") FTX("FTX")
    }

    /** Customer level */
    enum class CustomerLevelEnum(val value: String) {
        /** Base customer */
        @JsonProperty("Base") BASE("Base"),
        /** True customer level */
        @JsonProperty("True") TRUE("True")
    }

    /** Customer type */
    enum class CustomerTypeEnum(val value: String) {
        /** Merchant account */
        @JsonProperty("Merchant") MERCHANT("Merchant"),
        /** Customer account */
        @JsonProperty("Customer") CUSTOMER("Customer")
    }

    /** Account Entity */
    enum class EntityEnum(val value: String) {
        /** Ltd */
        @JsonProperty("Ltd") LTD("Ltd"),
        /** Inc */
        @JsonProperty("Inc") INC("Inc"),
        /** PPSL */
        @JsonProperty("PPSL") PPSL("PPSL"),
        /** Other */
        @JsonProperty("Other") OTHER("Other")
    }

    /** Kyc status */
    enum class KycStatusEnum(val value: String) {
        /** Verified customer */
        @JsonProperty("Verified") VERIFIED("Verified"),
        /** Unverified customer */
        @JsonProperty("Unverified") UNVERIFIED("Unverified")
    }

    /** Restricted or non-restricted */
    enum class RestrictionStatusEnum(val value: String) {
        /** Restricted */
        @JsonProperty("Restricted") RESTRICTED("Restricted"),
        /** Not restricted */
        @JsonProperty("NonRestricted") NON_RESTRICTED("NonRestricted")
    }

    /** User's VIP level */
    enum class VipLevelEnum(val value: String) {
        /** Bronze vip level */
        @JsonProperty("Bronze") BRONZE("Bronze"),
        /** Silver vip level */
        @JsonProperty("Silver") SILVER("Silver"),
        /** Gold vip level */
        @JsonProperty("Gold") GOLD("Gold"),
        /** Diamond vip level */
        @JsonProperty("Diamond") DIAMOND("Diamond"),
        /** Bronze pro vip level */
        @JsonProperty("Bronzepro") BRONZEPRO("Bronzepro"),
        /** Exclusive vip level */
        @JsonProperty("Exclusive") EXCLUSIVE("Exclusive"),
        /** None vip level */
        @JsonProperty("None") NONE("None")
    }

    /** Customer's vip status */
    enum class VipStatusEnum(val value: String) {
        /** Customer is VIP */
        @JsonProperty("VIP") VIP("VIP"),
        /** Regular customer, non-VIP */
        @JsonProperty("Regular") REGULAR("Regular")
    }

    // Shorter overloads; the properties they leave out are passed unset.
    constructor(@JsonProperty("userType") userType: String?,
        @JsonProperty("customerType") customerType: CustomerTypeEnum?,
        @JsonProperty("brand") brand: BrandEnum?, @JsonProperty("entity") entity: EntityEnum?,
        @JsonProperty("signupTime") signupTime: Long?,
        @JsonProperty("signupDate")
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape =
        JsonFormat.Shape.STRING, timezone = "UTC")
        signupDate: Date?,
        @JsonProperty("accountAge") accountAge: Long?,
        @JsonProperty("accountStatus") accountStatus: AccountStatusEnum?,
        @JsonProperty("signupAppName") signupAppName: String?,
        @JsonProperty("signupAppVersion") signupAppVersion: String?,
        @JsonProperty("signupUtmSource") signupUtmSource: String?,
        @JsonProperty("signupUtmMedium") signupUtmMedium: String?,
        @JsonProperty("signupUtmCampaign") signupUtmCampaign: String?,
        @JsonProperty("signupSource") signupSource: String?,
        @JsonProperty("accountCountry") accountCountry: String?,
        @JsonProperty("accountRegion") accountRegion: String?,
        @JsonProperty("accountLanguage") accountLanguage: String?,
        @JsonProperty("customerAge") customerAge: Int?,
        @JsonProperty("referralType") referralType: ReferralType?,
        @JsonProperty("kycStatus") kycStatus: KycStatusEnum?,
        @JsonProperty("customerLevel") customerLevel: CustomerLevelEnum?,
        @JsonProperty("vipStatus") vipStatus: VipStatusEnum?,
        @JsonProperty("vipLevel") vipLevel: VipLevelEnum?,
        @JsonProperty("restrictionStatus") restrictionStatus: RestrictionStatusEnum?,
        @JsonProperty("restrictedActions") restrictedActions: List<String>?,
        @JsonProperty("restrictionReasons") restrictionReasons: List<String>?,
        @JsonProperty("restrictionsAppliedBy") restrictionsAppliedBy: List<String>?,
        @JsonProperty("hasVerifiedEmail") hasVerifiedEmail: Boolean?,
        @JsonProperty("hasVerifiedPhoneNum") hasVerifiedPhoneNum: Boolean?) : this(userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName, signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry, accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel, vipStatus, vipLevel, restrictionStatus, restrictedActions, restrictionReasons, restrictionsAppliedBy, hasVerifiedEmail, hasVerifiedPhoneNum, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Same as the overload above, plus hasPINSet in the thirtieth slot. It passes 30 values and 17
     * nulls, 47 in all, one for each name after "ut" in the property order. Delegation is
     * positional, and many neighbouring slots share the type Boolean? or String?. Swapping two of
     * them would still compile but would store values under the wrong property. signupDate is read
     * and written in UTC as a string with milliseconds and an ISO-8601 offset. With the zone fixed
     * to UTC, the X pattern letter writes the offset as "Z".
     */
    constructor(@JsonProperty("userType") userType: String?,
        @JsonProperty("customerType") customerType: CustomerTypeEnum?,
        @JsonProperty("brand") brand: BrandEnum?, @JsonProperty("entity") entity: EntityEnum?,
        @JsonProperty("signupTime") signupTime: Long?,
        @JsonProperty("signupDate")
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape =
        JsonFormat.Shape.STRING, timezone = "UTC")
        signupDate: Date?,
        @JsonProperty("accountAge") accountAge: Long?,
        @JsonProperty("accountStatus") accountStatus: AccountStatusEnum?,
        @JsonProperty("signupAppName") signupAppName: String?,
        @JsonProperty("signupAppVersion") signupAppVersion: String?,
        @JsonProperty("signupUtmSource") signupUtmSource: String?,
        @JsonProperty("signupUtmMedium") signupUtmMedium: String?,
        @JsonProperty("signupUtmCampaign") signupUtmCampaign: String?,
        @JsonProperty("signupSource") signupSource: String?,
        @JsonProperty("accountCountry") accountCountry: String?,
        @JsonProperty("accountRegion") accountRegion: String?,
        @JsonProperty("accountLanguage") accountLanguage: String?,
        @JsonProperty("customerAge") customerAge: Int?,
        @JsonProperty("referralType") referralType: ReferralType?,
        @JsonProperty("kycStatus") kycStatus: KycStatusEnum?,
        @JsonProperty("customerLevel") customerLevel: CustomerLevelEnum?,
        @JsonProperty("vipStatus") vipStatus: VipStatusEnum?,
        @JsonProperty("vipLevel") vipLevel: VipLevelEnum?,
        @JsonProperty("restrictionStatus") restrictionStatus: RestrictionStatusEnum?,
        @JsonProperty("restrictedActions") restrictedActions: List<String>?,
        @JsonProperty("restrictionReasons") restrictionReasons: List<String>?,
        @JsonProperty("restrictionsAppliedBy") restrictionsAppliedBy: List<String>?,
        @JsonProperty("hasVerifiedEmail") hasVerifiedEmail: Boolean?,
        @JsonProperty("hasVerifiedPhoneNum") hasVerifiedPhoneNum: Boolean?,
        @JsonProperty("hasPINSet") hasPINSet: Boolean?) : this(userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName, signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry, accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel, vipStatus, vipLevel, restrictionStatus, restrictedActions, restrictionReasons, restrictionsAppliedBy, hasVerifiedEmail, hasVerifiedPhoneNum, hasPINSet, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds hasCard after hasPINSet. It passes 31 values and 16 nulls. The argument list must keep
     * the exact order of the property list, because each overload repeats every earlier argument
     * by position. Adding a slot to the full constructor means adding one more null to every
     * overload here, or the call no longer matches its target.
     */
    constructor(@JsonProperty("userType") userType: String?,
        @JsonProperty("customerType") customerType: CustomerTypeEnum?,
        @JsonProperty("brand") brand: BrandEnum?, @JsonProperty("entity") entity: EntityEnum?,
        @JsonProperty("signupTime") signupTime: Long?,
        @JsonProperty("signupDate")
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape =
        JsonFormat.Shape.STRING, timezone = "UTC")
        signupDate: Date?,
        @JsonProperty("accountAge") accountAge: Long?,
        @JsonProperty("accountStatus") accountStatus: AccountStatusEnum?,
        @JsonProperty("signupAppName") signupAppName: String?,
        @JsonProperty("signupAppVersion") signupAppVersion: String?,
        @JsonProperty("signupUtmSource") signupUtmSource: String?,
        @JsonProperty("signupUtmMedium") signupUtmMedium: String?,
        @JsonProperty("signupUtmCampaign") signupUtmCampaign: String?,
        @JsonProperty("signupSource") signupSource: String?,
        @JsonProperty("accountCountry") accountCountry: String?,
        @JsonProperty("accountRegion") accountRegion: String?,
        @JsonProperty("accountLanguage") accountLanguage: String?,
        @JsonProperty("customerAge") customerAge: Int?,
        @JsonProperty("referralType") referralType: ReferralType?,
        @JsonProperty("kycStatus") kycStatus: KycStatusEnum?,
        @JsonProperty("customerLevel") customerLevel: CustomerLevelEnum?,
        @JsonProperty("vipStatus") vipStatus: VipStatusEnum?,
        @JsonProperty("vipLevel") vipLevel: VipLevelEnum?,
        @JsonProperty("restrictionStatus") restrictionStatus: RestrictionStatusEnum?,
        @JsonProperty("restrictedActions") restrictedActions: List<String>?,
        @JsonProperty("restrictionReasons") restrictionReasons: List<String>?,
        @JsonProperty("restrictionsAppliedBy") restrictionsAppliedBy: List<String>?,
        @JsonProperty("hasVerifiedEmail") hasVerifiedEmail: Boolean?,
        @JsonProperty("hasVerifiedPhoneNum") hasVerifiedPhoneNum: Boolean?,
        @JsonProperty("hasPINSet") hasPINSet: Boolean?,
        @JsonProperty("hasCard") hasCard: Boolean?) : this(userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName, signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry, accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel, vipStatus, vipLevel, restrictionStatus, restrictedActions, restrictionReasons, restrictionsAppliedBy, hasVerifiedEmail, hasVerifiedPhoneNum, hasPINSet, hasCard, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds hasBankAccount after hasCard. It passes 32 values and 15 nulls. From isTest through
     * hasRememberMe, this and every other overload here pass null. Only a direct call to the full
     * constructor sets those properties.
     */
    constructor(@JsonProperty("userType") userType: String?,
        @JsonProperty("customerType") customerType: CustomerTypeEnum?,
        @JsonProperty("brand") brand: BrandEnum?, @JsonProperty("entity") entity: EntityEnum?,
        @JsonProperty("signupTime") signupTime: Long?,
        @JsonProperty("signupDate")
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape =
        JsonFormat.Shape.STRING, timezone = "UTC")
        signupDate: Date?,
        @JsonProperty("accountAge") accountAge: Long?,
        @JsonProperty("accountStatus") accountStatus: AccountStatusEnum?,
        @JsonProperty("signupAppName") signupAppName: String?,
        @JsonProperty("signupAppVersion") signupAppVersion: String?,
        @JsonProperty("signupUtmSource") signupUtmSource: String?,
        @JsonProperty("signupUtmMedium") signupUtmMedium: String?,
        @JsonProperty("signupUtmCampaign") signupUtmCampaign: String?,
        @JsonProperty("signupSource") signupSource: String?,
        @JsonProperty("accountCountry") accountCountry: String?,
        @JsonProperty("accountRegion") accountRegion: String?,
        @JsonProperty("accountLanguage") accountLanguage: String?,
        @JsonProperty("customerAge") customerAge: Int?,
        @JsonProperty("referralType") referralType: ReferralType?,
        @JsonProperty("kycStatus") kycStatus: KycStatusEnum?,
        @JsonProperty("customerLevel") customerLevel: CustomerLevelEnum?,
        @JsonProperty("vipStatus") vipStatus: VipStatusEnum?,
        @JsonProperty("vipLevel") vipLevel: VipLevelEnum?,
        @JsonProperty("restrictionStatus") restrictionStatus: RestrictionStatusEnum?,
        @JsonProperty("restrictedActions") restrictedActions: List<String>?,
        @JsonProperty("restrictionReasons") restrictionReasons: List<String>?,
        @JsonProperty("restrictionsAppliedBy") restrictionsAppliedBy: List<String>?,
        @JsonProperty("hasVerifiedEmail") hasVerifiedEmail: Boolean?,
        @JsonProperty("hasVerifiedPhoneNum") hasVerifiedPhoneNum: Boolean?,
        @JsonProperty("hasPINSet") hasPINSet: Boolean?,
        @JsonProperty("hasCard") hasCard: Boolean?,
        @JsonProperty("hasBankAccount") hasBankAccount: Boolean?) : this(userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName, signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry, accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel, vipStatus, vipLevel, restrictionStatus, restrictedActions, restrictionReasons, restrictionsAppliedBy, hasVerifiedEmail, hasVerifiedPhoneNum, hasPINSet, hasCard, hasBankAccount, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds hasPrePaidCard after hasBankAccount. It passes 33 values and 14 nulls. The overloads
     * differ only in how many trailing arguments they take, so Kotlin picks one purely by argument
     * count. A caller that passes 33 arguments always lands here, even when the last one is null.
     */
    constructor(@JsonProperty("userType") userType: String?,
        @JsonProperty("customerType") customerType: CustomerTypeEnum?,
        @JsonProperty("brand") brand: BrandEnum?, @JsonProperty("entity") entity: EntityEnum?,
        @JsonProperty("signupTime") signupTime: Long?,
        @JsonProperty("signupDate")
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape =
        JsonFormat.Shape.STRING, timezone = "UTC")
        signupDate: Date?,
        @JsonProperty("accountAge") accountAge: Long?,
        @JsonProperty("accountStatus") accountStatus: AccountStatusEnum?,
        @JsonProperty("signupAppName") signupAppName: String?,
        @JsonProperty("signupAppVersion") signupAppVersion: String?,
        @JsonProperty("signupUtmSource") signupUtmSource: String?,
        @JsonProperty("signupUtmMedium") signupUtmMedium: String?,
        @JsonProperty("signupUtmCampaign") signupUtmCampaign: String?,
        @JsonProperty("signupSource") signupSource: String?,
        @JsonProperty("accountCountry") accountCountry: String?,
        @JsonProperty("accountRegion") accountRegion: String?,
        @JsonProperty("accountLanguage") accountLanguage: String?,
        @JsonProperty("customerAge") customerAge: Int?,
        @JsonProperty("referralType") referralType: ReferralType?,
        @JsonProperty("kycStatus") kycStatus: KycStatusEnum?,
        @JsonProperty("customerLevel") customerLevel: CustomerLevelEnum?,
        @JsonProperty("vipStatus") vipStatus: VipStatusEnum?,
        @JsonProperty("vipLevel") vipLevel: VipLevelEnum?,
        @JsonProperty("restrictionStatus") restrictionStatus: RestrictionStatusEnum?,
        @JsonProperty("restrictedActions") restrictedActions: List<String>?,
        @JsonProperty("restrictionReasons") restrictionReasons: List<String>?,
        @JsonProperty("restrictionsAppliedBy") restrictionsAppliedBy: List<String>?,
        @JsonProperty("hasVerifiedEmail") hasVerifiedEmail: Boolean?,
        @JsonProperty("hasVerifiedPhoneNum") hasVerifiedPhoneNum: Boolean?,
        @JsonProperty("hasPINSet") hasPINSet: Boolean?,
        @JsonProperty("hasCard") hasCard: Boolean?,
        @JsonProperty("hasBankAccount") hasBankAccount: Boolean?,
        @JsonProperty("hasPrePaidCard") hasPrePaidCard: Boolean?) : this(userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName, signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry, accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel, vipStatus, vipLevel, restrictionStatus, restrictedActions, restrictionReasons, restrictionsAppliedBy, hasVerifiedEmail, hasVerifiedPhoneNum, hasPINSet, hasCard, hasBankAccount, hasPrePaidCard, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * The longest overload. It adds hasMobileApp after hasPrePaidCard and passes 34 values and 13
     * nulls. Those 13 nulls cover isTest, isTruePlayer, isIndependent, isAdopted, the four
     * first-funding and first-usage fields, the four hasGw flags and hasRememberMe, in that order.
     */
    constructor(@JsonProperty("userType") userType: String?,
        @JsonProperty("customerType") customerType: CustomerTypeEnum?,
        @JsonProperty("brand") brand: BrandEnum?, @JsonProperty("entity") entity: EntityEnum?,
        @JsonProperty("signupTime") signupTime: Long?,
        @JsonProperty("signupDate")
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape =
        JsonFormat.Shape.STRING, timezone = "UTC")
        signupDate: Date?,
        @JsonProperty("accountAge") accountAge: Long?,
        @JsonProperty("accountStatus") accountStatus: AccountStatusEnum?,
        @JsonProperty("signupAppName") signupAppName: String?,
        @JsonProperty("signupAppVersion") signupAppVersion: String?,
        @JsonProperty("signupUtmSource") signupUtmSource: String?,
        @JsonProperty("signupUtmMedium") signupUtmMedium: String?,
        @JsonProperty("signupUtmCampaign") signupUtmCampaign: String?,
        @JsonProperty("signupSource") signupSource: String?,
        @JsonProperty("accountCountry") accountCountry: String?,
        @JsonProperty("accountRegion") accountRegion: String?,
        @JsonProperty("accountLanguage") accountLanguage: String?,
        @JsonProperty("customerAge") customerAge: Int?,
        @JsonProperty("referralType") referralType: ReferralType?,
        @JsonProperty("kycStatus") kycStatus: KycStatusEnum?,
        @JsonProperty("customerLevel") customerLevel: CustomerLevelEnum?,
        @JsonProperty("vipStatus") vipStatus: VipStatusEnum?,
        @JsonProperty("vipLevel") vipLevel: VipLevelEnum?,
        @JsonProperty("restrictionStatus") restrictionStatus: RestrictionStatusEnum?,
        @JsonProperty("restrictedActions") restrictedActions: List<String>?,
        @JsonProperty("restrictionReasons") restrictionReasons: List<String>?,
        @JsonProperty("restrictionsAppliedBy") restrictionsAppliedBy: List<String>?,
        @JsonProperty("hasVerifiedEmail") hasVerifiedEmail: Boolean?,
        @JsonProperty("hasVerifiedPhoneNum") hasVerifiedPhoneNum: Boolean?,
        @JsonProperty("hasPINSet") hasPINSet: Boolean?,
        @JsonProperty("hasCard") hasCard: Boolean?,
        @JsonProperty("hasBankAccount") hasBankAccount: Boolean?,
        @JsonProperty("hasPrePaidCard") hasPrePaidCard: Boolean?,
        @JsonProperty("hasMobileApp") hasMobileApp: Boolean?) : this(userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName, signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry, accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel, vipStatus, vipLevel, restrictionStatus, restrictedActions, restrictionReasons, restrictionsAppliedBy, hasVerifiedEmail, hasVerifiedPhoneNum, hasPINSet, hasCard, hasBankAccount, hasPrePaidCard, hasMobileApp, null, null, null, null, null, null, null, null, null, null, null, null, null)
}
