package com.fenretia.wallet.business.events.model

import java.util.Date
import com.fasterxml.jackson.annotation.JsonFormat as k
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

// The nested enums hold the allowed serialized values of the enum-typed fields.
@y_2(
    value = [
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
        "hasGwSession",
        "hasGwPaymentAttempt",
        "hasGwPaymentSuccess",
        "hasGwGamingPaymentSuccess",
        "hasRememberMe"
    ]
)
/**
 * Every one of the 47 fields is nullable and none has a default, so a direct call must pass all 47
 * values in this order. The shorter constructors below are the only way to leave trailing fields
 * out. Because the properties are private, outside code gets no getters for them. The data class
 * still includes every one of them in equals, hashCode, toString and copy. A null Boolean, enum or
 * list is a state of its own, separate from false, a constant or an empty list. For example, null
 * and emptyList() in restrictedActions give two unequal instances.
 */
data class GatewayUser(
    @w_2("userType") private val _userType: String?,
    @w_2("customerType") private val _customerType: CustomerTypeEnum?,

    @w_2("brand") private val _brand: BrandEnum?,

    @w_2("entity") private val _entity: EntityEnum?,

    @w_2("signupTime") private val _signupTime: Long?,

    @w_2("signupDate")
    @k(
        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
        shape = k.Shape.STRING,
        timezone = "UTC"
    ) private val _signupDate: Date?,

    @w_2("accountAge") private val _accountAge: Long?,

    @w_2("accountStatus") private val _accountStatus: AccountStatusEnum?,

    @w_2("signupAppName") private val _signupAppName: String?,
    @w_2("signupAppVersion") private val _signupAppVersion: String?,
    @w_2("signupUtmSource") private val _signupUtmSource: String?,
    @w_2("signupUtmMedium") private val _signupUtmMedium: String?,
    @w_2("signupUtmCampaign") private val _signupUtmCampaign: String?,
    @w_2("signupSource") private val _signupSource: String?,
    @w_2("accountCountry") private val _accountCountry: String?,
    @w_2("accountRegion") private val _accountRegion: String?,
    @w_2("accountLanguage") private val _accountLanguage: String?,

    @w_2("customerAge") private val _customerAge: Int?,

    @w_2("referralType") private val _referralType: ReferralType?,

    @w_2("kycStatus") private val _kycStatus: KycStatusEnum?,

    @w_2("customerLevel") private val _customerLevel: CustomerLevelEnum?,

    @w_2("vipStatus") private val _vipStatus: VipStatusEnum?,

    @w_2("vipLevel") private val _vipLevel: VipLevelEnum?,

    @w_2("restrictionStatus") private val _restrictionStatus: RestrictionStatusEnum?,
    @w_2("restrictedActions") private val _restrictedActions: List<String>?,
    @w_2("restrictionReasons") private val _restrictionReasons: List<String>?,
    @w_2("restrictionsAppliedBy") private val _restrictionsAppliedBy: List<String>?,

    @w_2("hasVerifiedEmail") private val _hasVerifiedEmail: Boolean?,
    @w_2("hasVerifiedPhoneNum") private val _hasVerifiedPhoneNum: Boolean?,
    @w_2("hasPINSet") private val _hasPINSet: Boolean?,
    @w_2("hasCard") private val _hasCard: Boolean?,
    @w_2("hasBankAccount") private val _hasBankAccount: Boolean?,
    @w_2("hasPrePaidCard") private val _hasPrePaidCard: Boolean?,
    @w_2("hasMobileApp") private val _hasMobileApp: Boolean?,
    @w_2("isTest") private val _isTest: Boolean?,
    @w_2("isTruePlayer") private val _isTruePlayer: Boolean?,
    @w_2("isIndependent") private val _isIndependent: Boolean?,
    @w_2("isAdopted") private val _isAdopted: Boolean?,

    @w_2("firstFundingType") private val _firstFundingType: String?,
    @w_2("firstFundingInstrument") private val _firstFundingInstrument: String?,
    @w_2("firstUsageType") private val _firstUsageType: String?,
    @w_2("firstUsageInstrument") private val _firstUsageInstrument: String?,

    @w_2("hasGwSession") private val _hasGwSession: Boolean?,
    @w_2("hasGwPaymentAttempt") private val _hasGwPaymentAttempt: Boolean?,
    @w_2("hasGwPaymentSuccess") private val _hasGwPaymentSuccess: Boolean?,
    @w_2("hasGwGamingPaymentSuccess") private val _hasGwGamingPaymentSuccess: Boolean?,
    @w_2("hasRememberMe") private val _hasRememberMe: Boolean?,
) : UserData {

    // Overloads taking fewer parameters pass null for the omitted trailing fields.
    constructor(
        @w_2("userType") _userType: String?,
        @w_2("customerType") _customerType: CustomerTypeEnum?,

        @w_2("brand") _brand: BrandEnum?,

        @w_2("entity") _entity: EntityEnum?,

        @w_2("signupTime") _signupTime: Long?,

        @w_2("signupDate")
        @k(
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            shape = k.Shape.STRING,
            timezone = "UTC"
        ) _signupDate: Date?,

        @w_2("accountAge") _accountAge: Long?,

        @w_2("accountStatus") _accountStatus: AccountStatusEnum?,

        @w_2("signupAppName") _signupAppName: String?,
        @w_2("signupAppVersion") _signupAppVersion: String?,
        @w_2("signupUtmSource") _signupUtmSource: String?,
        @w_2("signupUtmMedium") _signupUtmMedium: String?,
        @w_2("signupUtmCampaign") _signupUtmCampaign: String?,
        @w_2("signupSource") _signupSource: String?,
        @w_2("accountCountry") _accountCountry: String?,
        @w_2("accountRegion") _accountRegion: String?,
        @w_2("accountLanguage") _accountLanguage: String?,

        @w_2("customerAge") _customerAge: Int?,

        @w_2("referralType") _referralType: ReferralType?,

        @w_2("kycStatus") _kycStatus: KycStatusEnum?,

        @w_2("customerLevel") _customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus") _vipStatus: VipStatusEnum?,

        @w_2("vipLevel") _vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus") _restrictionStatus: RestrictionStatusEnum?,
        @w_2("restrictedActions") _restrictedActions: List<String>?,
        @w_2("restrictionReasons") _restrictionReasons: List<String>?,
        @w_2("restrictionsAppliedBy") _restrictionsAppliedBy: List<String>?,

        @w_2("hasVerifiedEmail") _hasVerifiedEmail: Boolean?,
        @w_2("hasVerifiedPhoneNum") _hasVerifiedPhoneNum: Boolean?,
        @w_2("hasPINSet") _hasPINSet: Boolean?,
        @w_2("hasCard") _hasCard: Boolean?,
        @w_2("hasBankAccount") _hasBankAccount: Boolean?,
        @w_2("hasPrePaidCard") _hasPrePaidCard: Boolean?,
        @w_2("hasMobileApp") _hasMobileApp: Boolean?,
        @w_2("isTest") _isTest: Boolean?,
    ) : this(
        _userType = _userType,
        _customerType = _customerType,
        _brand = _brand,
        _entity = _entity,
        _signupTime = _signupTime,
        _signupDate = _signupDate,
        _accountAge = _accountAge,
        _accountStatus = _accountStatus,
        _signupAppName = _signupAppName,
        _signupAppVersion = _signupAppVersion,
        _signupUtmSource = _signupUtmSource,
        _signupUtmMedium = _signupUtmMedium,
        _signupUtmCampaign = _signupUtmCampaign,
        _signupSource = _signupSource,
        _accountCountry = _accountCountry,
        _accountRegion = _accountRegion,
        _accountLanguage = _accountLanguage,
        _customerAge = _customerAge,
        _referralType = _referralType,
        _kycStatus = _kycStatus,
        _customerLevel = _customerLevel,
        _vipStatus = _vipStatus,
        _vipLevel = _vipLevel,
        _restrictionStatus = _restrictionStatus,
        _restrictedActions = _restrictedActions,
        _restrictionReasons = _restrictionReasons,
        _restrictionsAppliedBy = _restrictionsAppliedBy,
        _hasVerifiedEmail = _hasVerifiedEmail,
        _hasVerifiedPhoneNum = _hasVerifiedPhoneNum,
        _hasPINSet = _hasPINSet,
        _hasCard = _hasCard,
        _hasBankAccount = _hasBankAccount,
        _hasPrePaidCard = _hasPrePaidCard,
        _hasMobileApp = _hasMobileApp,
        _isTest = _isTest,
        _isTruePlayer = null,
        _isIndependent = null,
        _isAdopted = null,
        _firstFundingType = null,
        _firstFundingInstrument = null,
        _firstUsageType = null,
        _firstUsageInstrument = null,
        _hasGwSession = null,
        _hasGwPaymentAttempt = null,
        _hasGwPaymentSuccess = null,
        _hasGwGamingPaymentSuccess = null,
        _hasRememberMe = null
    )

    // This overload takes the first 36 fields, ending at isTruePlayer, and passes null for the 11
    // after it. Each overload has a different parameter count, which keeps their JVM signatures
    // apart. A new overload with the same count and types as an existing one would clash and not
    // compile.
    constructor(
        @w_2("userType") _userType: String?,
        @w_2("customerType") _customerType: CustomerTypeEnum?,

        @w_2("brand") _brand: BrandEnum?,

        @w_2("entity") _entity: EntityEnum?,

        @w_2("signupTime") _signupTime: Long?,

        @w_2("signupDate")
        @k(
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            shape = k.Shape.STRING,
            timezone = "UTC"
        ) _signupDate: Date?,

        @w_2("accountAge") _accountAge: Long?,

        @w_2("accountStatus") _accountStatus: AccountStatusEnum?,

        @w_2("signupAppName") _signupAppName: String?,
        @w_2("signupAppVersion") _signupAppVersion: String?,
        @w_2("signupUtmSource") _signupUtmSource: String?,
        @w_2("signupUtmMedium") _signupUtmMedium: String?,
        @w_2("signupUtmCampaign") _signupUtmCampaign: String?,
        @w_2("signupSource") _signupSource: String?,
        @w_2("accountCountry") _accountCountry: String?,
        @w_2("accountRegion") _accountRegion: String?,
        @w_2("accountLanguage") _accountLanguage: String?,

        @w_2("customerAge") _customerAge: Int?,

        @w_2("referralType") _referralType: ReferralType?,

        @w_2("kycStatus") _kycStatus: KycStatusEnum?,

        @w_2("customerLevel") _customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus") _vipStatus: VipStatusEnum?,

        @w_2("vipLevel") _vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus") _restrictionStatus: RestrictionStatusEnum?,
        @w_2("restrictedActions") _restrictedActions: List<String>?,
        @w_2("restrictionReasons") _restrictionReasons: List<String>?,
        @w_2("restrictionsAppliedBy") _restrictionsAppliedBy: List<String>?,

        @w_2("hasVerifiedEmail") _hasVerifiedEmail: Boolean?,
        @w_2("hasVerifiedPhoneNum") _hasVerifiedPhoneNum: Boolean?,
        @w_2("hasPINSet") _hasPINSet: Boolean?,
        @w_2("hasCard") _hasCard: Boolean?,
        @w_2("hasBankAccount") _hasBankAccount: Boolean?,
        @w_2("hasPrePaidCard") _hasPrePaidCard: Boolean?,
        @w_2("hasMobileApp") _hasMobileApp: Boolean?,
        @w_2("isTest") _isTest: Boolean?,
        @w_2("isTruePlayer") _isTruePlayer: Boolean?,
    ) : this(
        _userType = _userType,
        _customerType = _customerType,
        _brand = _brand,
        _entity = _entity,
        _signupTime = _signupTime,
        _signupDate = _signupDate,
        _accountAge = _accountAge,
        _accountStatus = _accountStatus,
        _signupAppName = _signupAppName,
        _signupAppVersion = _signupAppVersion,
        _signupUtmSource = _signupUtmSource,
        _signupUtmMedium = _signupUtmMedium,
        _signupUtmCampaign = _signupUtmCampaign,
        _signupSource = _signupSource,
        _accountCountry = _accountCountry,
        _accountRegion = _accountRegion,
        _accountLanguage = _accountLanguage,
        _customerAge = _customerAge,
        _referralType = _referralType,
        _kycStatus = _kycStatus,
        _customerLevel = _customerLevel,
        _vipStatus = _vipStatus,
        _vipLevel = _vipLevel,
        _restrictionStatus = _restrictionStatus,
        _restrictedActions = _restrictedActions,
        _restrictionReasons = _restrictionReasons,
        _restrictionsAppliedBy = _restrictionsAppliedBy,
        _hasVerifiedEmail = _hasVerifiedEmail,
        _hasVerifiedPhoneNum = _hasVerifiedPhoneNum,
        _hasPINSet = _hasPINSet,
        _hasCard = _hasCard,
        _hasBankAccount = _hasBankAccount,
        _hasPrePaidCard = _hasPrePaidCard,
        _hasMobileApp = _hasMobileApp,
        _isTest = _isTest,
        _isTruePlayer = _isTruePlayer,
        _isIndependent = null,
        _isAdopted = null,
        _firstFundingType = null,
        _firstFundingInstrument = null,
        _firstUsageType = null,
        _firstUsageInstrument = null,
        _hasGwSession = null,
        _hasGwPaymentAttempt = null,
        _hasGwPaymentSuccess = null,
        _hasGwGamingPaymentSuccess = null,
        _hasRememberMe = null
    )

    // This overload takes 37 fields ending at isIndependent and passes null for the remaining 10.
    // The annotation arguments on each parameter repeat those of the primary constructor,
    // including the date pattern and timezone. When a name or the pattern changes, every copy must
    // change with it.
    constructor(
        @w_2("userType") _userType: String?,
        @w_2("customerType") _customerType: CustomerTypeEnum?,

        @w_2("brand") _brand: BrandEnum?,

        @w_2("entity") _entity: EntityEnum?,

        @w_2("signupTime") _signupTime: Long?,

        @w_2("signupDate")
        @k(
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            shape = k.Shape.STRING,
            timezone = "UTC"
        ) _signupDate: Date?,

        @w_2("accountAge") _accountAge: Long?,

        @w_2("accountStatus") _accountStatus: AccountStatusEnum?,

        @w_2("signupAppName") _signupAppName: String?,
        @w_2("signupAppVersion") _signupAppVersion: String?,
        @w_2("signupUtmSource") _signupUtmSource: String?,
        @w_2("signupUtmMedium") _signupUtmMedium: String?,
        @w_2("signupUtmCampaign") _signupUtmCampaign: String?,
        @w_2("signupSource") _signupSource: String?,
        @w_2("accountCountry") _accountCountry: String?,
        @w_2("accountRegion") _accountRegion: String?,
        @w_2("accountLanguage") _accountLanguage: String?,

        @w_2("customerAge") _customerAge: Int?,

        @w_2("referralType") _referralType: ReferralType?,

        @w_2("kycStatus") _kycStatus: KycStatusEnum?,

        @w_2("customerLevel") _customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus") _vipStatus: VipStatusEnum?,

        @w_2("vipLevel") _vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus") _restrictionStatus: RestrictionStatusEnum?,
        @w_2("restrictedActions") _restrictedActions: List<String>?,
        @w_2("restrictionReasons") _restrictionReasons: List<String>?,
        @w_2("restrictionsAppliedBy") _restrictionsAppliedBy: List<String>?,

        @w_2("hasVerifiedEmail") _hasVerifiedEmail: Boolean?,
        @w_2("hasVerifiedPhoneNum") _hasVerifiedPhoneNum: Boolean?,
        @w_2("hasPINSet") _hasPINSet: Boolean?,
        @w_2("hasCard") _hasCard: Boolean?,
        @w_2("hasBankAccount") _hasBankAccount: Boolean?,
        @w_2("hasPrePaidCard") _hasPrePaidCard: Boolean?,
        @w_2("hasMobileApp") _hasMobileApp: Boolean?,
        @w_2("isTest") _isTest: Boolean?,
        @w_2("isTruePlayer") _isTruePlayer: Boolean?,
        @w_2("isIndependent") _isIndependent: Boolean?,
    ) : this(
        _userType = _userType,
        _customerType = _customerType,
        _brand = _brand,
        _entity = _entity,
        _signupTime = _signupTime,
        _signupDate = _signupDate,
        _accountAge = _accountAge,
        _accountStatus = _accountStatus,
        _signupAppName = _signupAppName,
        _signupAppVersion = _signupAppVersion,
        _signupUtmSource = _signupUtmSource,
        _signupUtmMedium = _signupUtmMedium,
        _signupUtmCampaign = _signupUtmCampaign,
        _signupSource = _signupSource,
        _accountCountry = _accountCountry,
        _accountRegion = _accountRegion,
        _accountLanguage = _accountLanguage,
        _customerAge = _customerAge,
        _referralType = _referralType,
        _kycStatus = _kycStatus,
        _customerLevel = _customerLevel,
        _vipStatus = _vipStatus,
        _vipLevel = _vipLevel,
        _restrictionStatus = _restrictionStatus,
        _restrictedActions = _restrictedActions,
        _restrictionReasons = _restrictionReasons,
        _restrictionsAppliedBy = _restrictionsAppliedBy,
        _hasVerifiedEmail = _hasVerifiedEmail,
        _hasVerifiedPhoneNum = _hasVerifiedPhoneNum,
        _hasPINSet = _hasPINSet,
        _hasCard = _hasCard,
        _hasBankAccount = _hasBankAccount,
        _hasPrePaidCard = _hasPrePaidCard,
        _hasMobileApp = _hasMobileApp,
        _isTest = _isTest,
        _isTruePlayer = _isTruePlayer,
        _isIndependent = _isIndependent,
        _isAdopted = null,
        _firstFundingType = null,
        _firstFundingInstrument = null,
        _firstUsageType = null,
        _firstUsageInstrument = null,
        _hasGwSession = null,
        _hasGwPaymentAttempt = null,
        _hasGwPaymentSuccess = null,
        _hasGwGamingPaymentSuccess = null,
        _hasRememberMe = null
    )

    // This overload takes 38 fields ending at isAdopted and passes null for the remaining 9. The
    // primary constructor declares no defaults, so a field appended to it must also be passed as
    // null in this delegation and in every other one.
    constructor(
        @w_2("userType") _userType: String?,
        @w_2("customerType") _customerType: CustomerTypeEnum?,

        @w_2("brand") _brand: BrandEnum?,

        @w_2("entity") _entity: EntityEnum?,

        @w_2("signupTime") _signupTime: Long?,

        @w_2("signupDate")
        @k(
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            shape = k.Shape.STRING,
            timezone = "UTC"
        ) _signupDate: Date?,

        @w_2("accountAge") _accountAge: Long?,

        @w_2("accountStatus") _accountStatus: AccountStatusEnum?,

        @w_2("signupAppName") _signupAppName: String?,
        @w_2("signupAppVersion") _signupAppVersion: String?,
        @w_2("signupUtmSource") _signupUtmSource: String?,
        @w_2("signupUtmMedium") _signupUtmMedium: String?,
        @w_2("signupUtmCampaign") _signupUtmCampaign: String?,
        @w_2("signupSource") _signupSource: String?,
        @w_2("accountCountry") _accountCountry: String?,
        @w_2("accountRegion") _accountRegion: String?,
        @w_2("accountLanguage") _accountLanguage: String?,

        @w_2("customerAge") _customerAge: Int?,

        @w_2("referralType") _referralType: ReferralType?,

        @w_2("kycStatus") _kycStatus: KycStatusEnum?,

        @w_2("customerLevel") _customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus") _vipStatus: VipStatusEnum?,

        @w_2("vipLevel") _vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus") _restrictionStatus: RestrictionStatusEnum?,
        @w_2("restrictedActions") _restrictedActions: List<String>?,
        @w_2("restrictionReasons") _restrictionReasons: List<String>?,
        @w_2("restrictionsAppliedBy") _restrictionsAppliedBy: List<String>?,

        @w_2("hasVerifiedEmail") _hasVerifiedEmail: Boolean?,
        @w_2("hasVerifiedPhoneNum") _hasVerifiedPhoneNum: Boolean?,
        @w_2("hasPINSet") _hasPINSet: Boolean?,
        @w_2("hasCard") _hasCard: Boolean?,
        @w_2("hasBankAccount") _hasBankAccount: Boolean?,
        @w_2("hasPrePaidCard") _hasPrePaidCard: Boolean?,
        @w_2("hasMobileApp") _hasMobileApp: Boolean?,
        @w_2("isTest") _isTest: Boolean?,
        @w_2("isTruePlayer") _isTruePlayer: Boolean?,
        @w_2("isIndependent") _isIndependent: Boolean?,
        @w_2("isAdopted") _isAdopted: Boolean?,
    ) : this(
        _userType = _userType,
        _customerType = _customerType,
        _brand = _brand,
        _entity = _entity,
        _signupTime = _signupTime,
        _signupDate = _signupDate,
        _accountAge = _accountAge,
        _accountStatus = _accountStatus,
        _signupAppName = _signupAppName,
        _signupAppVersion = _signupAppVersion,
        _signupUtmSource = _signupUtmSource,
        _signupUtmMedium = _signupUtmMedium,
        _signupUtmCampaign = _signupUtmCampaign,
        _signupSource = _signupSource,
        _accountCountry = _accountCountry,
        _accountRegion = _accountRegion,
        _accountLanguage = _accountLanguage,
        _customerAge = _customerAge,
        _referralType = _referralType,
        _kycStatus = _kycStatus,
        _customerLevel = _customerLevel,
        _vipStatus = _vipStatus,
        _vipLevel = _vipLevel,
        _restrictionStatus = _restrictionStatus,
        _restrictedActions = _restrictedActions,
        _restrictionReasons = _restrictionReasons,
        _restrictionsAppliedBy = _restrictionsAppliedBy,
        _hasVerifiedEmail = _hasVerifiedEmail,
        _hasVerifiedPhoneNum = _hasVerifiedPhoneNum,
        _hasPINSet = _hasPINSet,
        _hasCard = _hasCard,
        _hasBankAccount = _hasBankAccount,
        _hasPrePaidCard = _hasPrePaidCard,
        _hasMobileApp = _hasMobileApp,
        _isTest = _isTest,
        _isTruePlayer = _isTruePlayer,
        _isIndependent = _isIndependent,
        _isAdopted = _isAdopted,
        _firstFundingType = null,
        _firstFundingInstrument = null,
        _firstUsageType = null,
        _firstUsageInstrument = null,
        _hasGwSession = null,
        _hasGwPaymentAttempt = null,
        _hasGwPaymentSuccess = null,
        _hasGwGamingPaymentSuccess = null,
        _hasRememberMe = null
    )

    // This is the longest overload, with 39 fields ending at firstFundingType; it passes null for
    // the remaining 8, from firstFundingInstrument through hasRememberMe. Setting any of those 8
    // requires the primary constructor.
    constructor(
        @w_2("userType") _userType: String?,
        @w_2("customerType") _customerType: CustomerTypeEnum?,

        @w_2("brand") _brand: BrandEnum?,

        @w_2("entity") _entity: EntityEnum?,

        @w_2("signupTime") _signupTime: Long?,

        @w_2("signupDate")
        @k(
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            shape = k.Shape.STRING,
            timezone = "UTC"
        ) _signupDate: Date?,

        @w_2("accountAge") _accountAge: Long?,

        @w_2("accountStatus") _accountStatus: AccountStatusEnum?,

        @w_2("signupAppName") _signupAppName: String?,
        @w_2("signupAppVersion") _signupAppVersion: String?,
        @w_2("signupUtmSource") _signupUtmSource: String?,
        @w_2("signupUtmMedium") _signupUtmMedium: String?,
        @w_2("signupUtmCampaign") _signupUtmCampaign: String?,
        @w_2("signupSource") _signupSource: String?,
        @w_2("accountCountry") _accountCountry: String?,
        @w_2("accountRegion") _accountRegion: String?,
        @w_2("accountLanguage") _accountLanguage: String?,

        @w_2("customerAge") _customerAge: Int?,

        @w_2("referralType") _referralType: ReferralType?,

        @w_2("kycStatus") _kycStatus: KycStatusEnum?,

        @w_2("customerLevel") _customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus") _vipStatus: VipStatusEnum?,

        @w_2("vipLevel") _vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus") _restrictionStatus: RestrictionStatusEnum?,
        @w_2("restrictedActions") _restrictedActions: List<String>?,
        @w_2("restrictionReasons") _restrictionReasons: List<String>?,
        @w_2("restrictionsAppliedBy") _restrictionsAppliedBy: List<String>?,

        @w_2("hasVerifiedEmail") _hasVerifiedEmail: Boolean?,
        @w_2("hasVerifiedPhoneNum") _hasVerifiedPhoneNum: Boolean?,
        @w_2("hasPINSet") _hasPINSet: Boolean?,
        @w_2("hasCard") _hasCard: Boolean?,
        @w_2("hasBankAccount") _hasBankAccount: Boolean?,
        @w_2("hasPrePaidCard") _hasPrePaidCard: Boolean?,
        @w_2("hasMobileApp") _hasMobileApp: Boolean?,
        @w_2("isTest") _isTest: Boolean?,
        @w_2("isTruePlayer") _isTruePlayer: Boolean?,
        @w_2("isIndependent") _isIndependent: Boolean?,
        @w_2("isAdopted") _isAdopted: Boolean?,

        @w_2("firstFundingType") _firstFundingType: String?,

        ) : this(
        _userType = _userType,
        _customerType = _customerType,
        _brand = _brand,
        _entity = _entity,
        _signupTime = _signupTime,
        _signupDate = _signupDate,
        _accountAge = _accountAge,
        _accountStatus = _accountStatus,
        _signupAppName = _signupAppName,
        _signupAppVersion = _signupAppVersion,
        _signupUtmSource = _signupUtmSource,
        _signupUtmMedium = _signupUtmMedium,
        _signupUtmCampaign = _signupUtmCampaign,
        _signupSource = _signupSource,
        _accountCountry = _accountCountry,
        _accountRegion = _accountRegion,
        _accountLanguage = _accountLanguage,
        _customerAge = _customerAge,
        _referralType = _referralType,
        _kycStatus = _kycStatus,
        _customerLevel = _customerLevel,
        _vipStatus = _vipStatus,
        _vipLevel = _vipLevel,
        _restrictionStatus = _restrictionStatus,
        _restrictedActions = _restrictedActions,
        _restrictionReasons = _restrictionReasons,
        _restrictionsAppliedBy = _restrictionsAppliedBy,
        _hasVerifiedEmail = _hasVerifiedEmail,
        _hasVerifiedPhoneNum = _hasVerifiedPhoneNum,
        _hasPINSet = _hasPINSet,
        _hasCard = _hasCard,
        _hasBankAccount = _hasBankAccount,
        _hasPrePaidCard = _hasPrePaidCard,
        _hasMobileApp = _hasMobileApp,
        _isTest = _isTest,
        _isTruePlayer = _isTruePlayer,
        _isIndependent = _isIndependent,
        _isAdopted = _isAdopted,
        _firstFundingType = _firstFundingType,
        _firstFundingInstrument = null,
        _firstUsageType = null,
        _firstUsageInstrument = null,
        _hasGwSession = null,
        _hasGwPaymentAttempt = null,
        _hasGwPaymentSuccess = null,
        _hasGwGamingPaymentSuccess = null,
        _hasRememberMe = null
    )

    // For every constant in these enums, the annotation string and the value argument are
    // identical, and changing one without the other makes the two forms disagree. The name differs
    // from value here ("FULL" against "Full"), so code that needs the mixed-case form must read
    // value.
    enum class AccountStatusEnum(val value: String) {
        @w_2("Full") FULL("Full"),
        @w_2("Light") LIGHT("Light")
    }

    // The annotation string on each constant equals its value argument.
    enum class BrandEnum(val value: String) {
        @w_2("Skrill") SKRILL("Skrill"),
        @w_2("Neteller") NETELLER("Neteller"),
        @w_2("Binance") BINANCE("Binance"),
        /**
         * Here name and value are both "FTX", unlike the other three constants in this enum.
         */
        @w_2("FTX") FTX("FTX"),
    }

    // The annotation string on each constant equals its value argument.
    enum class CustomerTypeEnum(val value: String) {
        @w_2("Merchant") MERCHANT("Merchant"),
        @w_2("Customer") CUSTOMER("Customer")
    }

    // The annotation string on each constant equals its value argument.
    enum class KycStatusEnum(val value: String) {
        @w_2("Verified") VERIFIED("Verified"),
        @w_2("Unverified") UNVERIFIED("Unverified")
    }

    // Seven constants; the value string is mixed case, while the constant name is upper case.
    enum class VipLevelEnum(val value: String) {
        @w_2("Bronze") BRONZE("Bronze"),
        @w_2("Silver") SILVER("Silver"),
        @w_2("Gold") GOLD("Gold"),
        @w_2("Diamond") DIAMOND("Diamond"),
        /**
         * BRONZEPRO is declared after DIAMOND. Ordinal and compareTo follow declaration order
         * only, so reordering the constants changes both, while appending keeps the existing
         * ordinals.
         */
        @w_2("Bronzepro") BRONZEPRO("Bronzepro"),
        @w_2("Exclusive") EXCLUSIVE("Exclusive"),
        /**
         * NONE is a real constant, so a null vipLevel and NONE are distinct and compare unequal.
         */
        @w_2("None") NONE("None"),
    }

    // The annotation string on each constant equals its value argument.
    enum class EntityEnum(val value: String) {
        @w_2("Ltd") LTD("Ltd"),
        @w_2("Inc") INC("Inc"),
        /**
         * Here name and value are both "PPSL", unlike LTD, INC and OTHER.
         */
        @w_2("PPSL") PPSL("PPSL"),
        @w_2("Other") OTHER("Other"),
    }

    // The annotation string on each constant equals its value argument.
    enum class VipStatusEnum(val value: String) {
        /**
         * Here name and value are both "VIP"; for REGULAR they differ in case.
         */
        @w_2("VIP") VIP("VIP"),
        @w_2("Regular") REGULAR("Regular")
    }

    // The annotation string on each constant equals its value argument.
    enum class CustomerLevelEnum(val value: String) {
        @w_2("Base") BASE("Base"),
        /**
         * TRUE carries the string "True", not a Boolean. A null customerLevel is a third state
         * beside BASE and TRUE.
         */
        @w_2("True") TRUE("True")
    }

    // The annotation string on each constant equals its value argument.
    enum class RestrictionStatusEnum(val value: String) {
        @w_2("Restricted") RESTRICTED("Restricted"),
        /**
         * The name NON_RESTRICTED has an underscore that the value "NonRestricted" lacks, so no
         * case change of name produces value.
         */
        @w_2("NonRestricted") NON_RESTRICTED("NonRestricted")
    }
}
