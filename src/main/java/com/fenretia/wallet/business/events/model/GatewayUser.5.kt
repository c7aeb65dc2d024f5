package com.fenretia.wallet.business.events.model

import java.util.Date
import com.fasterxml.jackson.annotation.JsonFormat as k
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * The first entry, "ut", has no property of its own. The rest list every property in the order of
 * the primary constructor. A new property needs its name added here at the same position, spelled
 * exactly as its w_2 string.
 */
@y_2(
    "ut", "userType", "customerType", "brand", "entity",
    "signupTime", "signupDate", "accountAge", "accountStatus",
    "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign",
    "signupSource", "accountCountry", "accountRegion", "accountLanguage",
    "customerAge", "referralType",
    "kycStatus", "customerLevel", "vipStatus", "vipLevel", "restrictionStatus",
    "restrictedActions", "restrictionReasons", "restrictionsAppliedBy",
    "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet",
    "hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp",
    "isTest", "isTruePlayer", "isIndependent", "isAdopted",
    "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument",
    "hasGwSession", "hasGwPaymentAttempt", "hasGwPaymentSuccess", "hasGwGamingPaymentSuccess",
    "hasRememberMe"
)
/**
 * All 47 properties are nullable, and the constructors below fill the missing tail with null. As a
 * data class, equals, hashCode, copy and toString cover all 47. An instance from a shorter
 * constructor therefore equals one built here with the same leading values and nulls for the rest.
 * Each property's w_2 string is repeated on every constructor parameter of the same name, and
 * signupDate's k annotation is repeated whole, pattern and UTC timezone included. A rename or
 * pattern change must be made in all nine places and in the y_2 list. signupTime and signupDate
 * are separate fields, and nothing here derives one from the other.
 */
data class GatewayUser(
    @property:w_2("userType")
    val userType: String?,

    @property:w_2("customerType")
    val customerType: CustomerTypeEnum?,

    @property:w_2("brand")
    val brand: BrandEnum?,

    @property:w_2("entity")
    val entity: EntityEnum?,

    @property:w_2("signupTime")
    val signupTime: Long?,

    @property:w_2("signupDate")
    @property:k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
    val signupDate: Date?,

    @property:w_2("accountAge")
    val accountAge: Long?,

    @property:w_2("accountStatus")
    val accountStatus: AccountStatusEnum?,

    @property:w_2("signupAppName")
    val signupAppName: String?,

    @property:w_2("signupAppVersion")
    val signupAppVersion: String?,

    @property:w_2("signupUtmSource")
    val signupUtmSource: String?,

    @property:w_2("signupUtmMedium")
    val signupUtmMedium: String?,

    @property:w_2("signupUtmCampaign")
    val signupUtmCampaign: String?,

    @property:w_2("signupSource")
    val signupSource: String?,

    @property:w_2("accountCountry")
    val accountCountry: String?,

    @property:w_2("accountRegion")
    val accountRegion: String?,

    @property:w_2("accountLanguage")
    val accountLanguage: String?,

    @property:w_2("customerAge")
    val customerAge: Int?,

    @property:w_2("referralType")
    val referralType: ReferralType?,

    @property:w_2("kycStatus")
    val kycStatus: KycStatusEnum?,

    @property:w_2("customerLevel")
    val customerLevel: CustomerLevelEnum?,

    @property:w_2("vipStatus")
    val vipStatus: VipStatusEnum?,

    @property:w_2("vipLevel")
    val vipLevel: VipLevelEnum?,

    @property:w_2("restrictionStatus")
    val restrictionStatus: RestrictionStatusEnum?,

    @property:w_2("restrictedActions")
    val restrictedActions: List<String>?,

    @property:w_2("restrictionReasons")
    val restrictionReasons: List<String>?,

    @property:w_2("restrictionsAppliedBy")
    val restrictionsAppliedBy: List<String>?,

    @property:w_2("hasVerifiedEmail")
    val hasVerifiedEmail: Boolean?,

    @property:w_2("hasVerifiedPhoneNum")
    val hasVerifiedPhoneNum: Boolean?,

    @property:w_2("hasPINSet")
    val hasPINSet: Boolean?,

    @property:w_2("hasCard")
    val hasCard: Boolean?,

    @property:w_2("hasBankAccount")
    val hasBankAccount: Boolean?,

    @property:w_2("hasPrePaidCard")
    val hasPrePaidCard: Boolean?,

    @property:w_2("hasMobileApp")
    val hasMobileApp: Boolean?,

    @property:w_2("isTest")
    val isTest: Boolean?,

    @property:w_2("isTruePlayer")
    val isTruePlayer: Boolean?,

    @property:w_2("isIndependent")
    val isIndependent: Boolean?,

    @property:w_2("isAdopted")
    val isAdopted: Boolean?,

    @property:w_2("firstFundingType")
    val firstFundingType: String?,

    @property:w_2("firstFundingInstrument")
    val firstFundingInstrument: String?,

    @property:w_2("firstUsageType")
    val firstUsageType: String?,

    @property:w_2("firstUsageInstrument")
    val firstUsageInstrument: String?,

    @property:w_2("hasGwSession")
    val hasGwSession: Boolean?,

    @property:w_2("hasGwPaymentAttempt")
    val hasGwPaymentAttempt: Boolean?,

    @property:w_2("hasGwPaymentSuccess")
    val hasGwPaymentSuccess: Boolean?,

    @property:w_2("hasGwGamingPaymentSuccess")
    val hasGwGamingPaymentSuccess: Boolean?,

    @property:w_2("hasRememberMe")
    val hasRememberMe: Boolean?
) : UserData {
    // Shorter constructors; the fields not given are null.
    @Suppress("LongParameterList")
    constructor(
        @w_2("userType")
        userType: String?,

        @w_2("customerType")
        customerType: CustomerTypeEnum?,

        @w_2("brand")
        brand: BrandEnum?,

        @w_2("entity")
        entity: EntityEnum?,

        @w_2("signupTime")
        signupTime: Long?,

        @w_2("signupDate")
        @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
        signupDate: Date?,

        @w_2("accountAge")
        accountAge: Long?,

        @w_2("accountStatus")
        accountStatus: AccountStatusEnum?,

        @w_2("signupAppName")
        signupAppName: String?,

        @w_2("signupAppVersion")
        signupAppVersion: String?,

        @w_2("signupUtmSource")
        signupUtmSource: String?,

        @w_2("signupUtmMedium")
        signupUtmMedium: String?,

        @w_2("signupUtmCampaign")
        signupUtmCampaign: String?,

        @w_2("signupSource")
        signupSource: String?,

        @w_2("accountCountry")
        accountCountry: String?,

        @w_2("accountRegion")
        accountRegion: String?,

        @w_2("accountLanguage")
        accountLanguage: String?,

        @w_2("customerAge")
        customerAge: Int?,

        @w_2("referralType")
        referralType: ReferralType?,

        @w_2("kycStatus")
        kycStatus: KycStatusEnum?,

        @w_2("customerLevel")
        customerLevel: CustomerLevelEnum?
    ) : this(
        userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName,
        signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry,
        accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null
    )

    // Adds vipStatus to the 21-parameter form above, which pads with 26 nulls. Here 22 given plus
    // 25 nulls make 47.
    constructor(
        @w_2("userType")
        userType: String?,

        @w_2("customerType")
        customerType: CustomerTypeEnum?,

        @w_2("brand")
        brand: BrandEnum?,

        @w_2("entity")
        entity: EntityEnum?,

        @w_2("signupTime")
        signupTime: Long?,

        @w_2("signupDate")
        @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
        signupDate: Date?,

        @w_2("accountAge")
        accountAge: Long?,

        @w_2("accountStatus")
        accountStatus: AccountStatusEnum?,

        @w_2("signupAppName")
        signupAppName: String?,

        @w_2("signupAppVersion")
        signupAppVersion: String?,

        @w_2("signupUtmSource")
        signupUtmSource: String?,

        @w_2("signupUtmMedium")
        signupUtmMedium: String?,

        @w_2("signupUtmCampaign")
        signupUtmCampaign: String?,

        @w_2("signupSource")
        signupSource: String?,

        @w_2("accountCountry")
        accountCountry: String?,

        @w_2("accountRegion")
        accountRegion: String?,

        @w_2("accountLanguage")
        accountLanguage: String?,

        @w_2("customerAge")
        customerAge: Int?,

        @w_2("referralType")
        referralType: ReferralType?,

        @w_2("kycStatus")
        kycStatus: KycStatusEnum?,

        @w_2("customerLevel")
        customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus")
        vipStatus: VipStatusEnum?
    ) : this(
        userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName,
        signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry,
        accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel,
        vipStatus, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null
    )

    // Adds vipLevel: 23 given plus 24 nulls make 47.
    constructor(
        @w_2("userType")
        userType: String?,

        @w_2("customerType")
        customerType: CustomerTypeEnum?,

        @w_2("brand")
        brand: BrandEnum?,

        @w_2("entity")
        entity: EntityEnum?,

        @w_2("signupTime")
        signupTime: Long?,

        @w_2("signupDate")
        @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
        signupDate: Date?,

        @w_2("accountAge")
        accountAge: Long?,

        @w_2("accountStatus")
        accountStatus: AccountStatusEnum?,

        @w_2("signupAppName")
        signupAppName: String?,

        @w_2("signupAppVersion")
        signupAppVersion: String?,

        @w_2("signupUtmSource")
        signupUtmSource: String?,

        @w_2("signupUtmMedium")
        signupUtmMedium: String?,

        @w_2("signupUtmCampaign")
        signupUtmCampaign: String?,

        @w_2("signupSource")
        signupSource: String?,

        @w_2("accountCountry")
        accountCountry: String?,

        @w_2("accountRegion")
        accountRegion: String?,

        @w_2("accountLanguage")
        accountLanguage: String?,

        @w_2("customerAge")
        customerAge: Int?,

        @w_2("referralType")
        referralType: ReferralType?,

        @w_2("kycStatus")
        kycStatus: KycStatusEnum?,

        @w_2("customerLevel")
        customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus")
        vipStatus: VipStatusEnum?,

        @w_2("vipLevel")
        vipLevel: VipLevelEnum?
    ) : this(
        userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName,
        signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry,
        accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel,
        vipStatus, vipLevel, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null
    )

    // Adds restrictionStatus: 24 given plus 23 nulls make 47.
    constructor(
        @w_2("userType")
        userType: String?,

        @w_2("customerType")
        customerType: CustomerTypeEnum?,

        @w_2("brand")
        brand: BrandEnum?,

        @w_2("entity")
        entity: EntityEnum?,

        @w_2("signupTime")
        signupTime: Long?,

        @w_2("signupDate")
        @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
        signupDate: Date?,

        @w_2("accountAge")
        accountAge: Long?,

        @w_2("accountStatus")
        accountStatus: AccountStatusEnum?,

        @w_2("signupAppName")
        signupAppName: String?,

        @w_2("signupAppVersion")
        signupAppVersion: String?,

        @w_2("signupUtmSource")
        signupUtmSource: String?,

        @w_2("signupUtmMedium")
        signupUtmMedium: String?,

        @w_2("signupUtmCampaign")
        signupUtmCampaign: String?,

        @w_2("signupSource")
        signupSource: String?,

        @w_2("accountCountry")
        accountCountry: String?,

        @w_2("accountRegion")
        accountRegion: String?,

        @w_2("accountLanguage")
        accountLanguage: String?,

        @w_2("customerAge")
        customerAge: Int?,

        @w_2("referralType")
        referralType: ReferralType?,

        @w_2("kycStatus")
        kycStatus: KycStatusEnum?,

        @w_2("customerLevel")
        customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus")
        vipStatus: VipStatusEnum?,

        @w_2("vipLevel")
        vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus")
        restrictionStatus: RestrictionStatusEnum?
    ) : this(
        userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName,
        signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry,
        accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel,
        vipStatus, vipLevel, restrictionStatus, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null
    )

    // Adds restrictedActions: 25 given plus 22 nulls make 47. Because the list is nullable, null
    // and an empty list are different values and do not compare equal.
    constructor(
        @w_2("userType")
        userType: String?,

        @w_2("customerType")
        customerType: CustomerTypeEnum?,

        @w_2("brand")
        brand: BrandEnum?,

        @w_2("entity")
        entity: EntityEnum?,

        @w_2("signupTime")
        signupTime: Long?,

        @w_2("signupDate")
        @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
        signupDate: Date?,

        @w_2("accountAge")
        accountAge: Long?,

        @w_2("accountStatus")
        accountStatus: AccountStatusEnum?,

        @w_2("signupAppName")
        signupAppName: String?,

        @w_2("signupAppVersion")
        signupAppVersion: String?,

        @w_2("signupUtmSource")
        signupUtmSource: String?,

        @w_2("signupUtmMedium")
        signupUtmMedium: String?,

        @w_2("signupUtmCampaign")
        signupUtmCampaign: String?,

        @w_2("signupSource")
        signupSource: String?,

        @w_2("accountCountry")
        accountCountry: String?,

        @w_2("accountRegion")
        accountRegion: String?,

        @w_2("accountLanguage")
        accountLanguage: String?,

        @w_2("customerAge")
        customerAge: Int?,

        @w_2("referralType")
        referralType: ReferralType?,

        @w_2("kycStatus")
        kycStatus: KycStatusEnum?,

        @w_2("customerLevel")
        customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus")
        vipStatus: VipStatusEnum?,

        @w_2("vipLevel")
        vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus")
        restrictionStatus: RestrictionStatusEnum?,

        @w_2("restrictedActions")
        restrictedActions: List<String>?
    ) : this(
        userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName,
        signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry,
        accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel,
        vipStatus, vipLevel, restrictionStatus, restrictedActions, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null
    )

    // The constructors differ from each other only in parameter count, 21 to 28, with the primary
    // taking 47. A call selects one by its number of arguments, so a new constructor must not
    // reuse an existing count. Here 26 given plus 21 nulls make 47.
    @Suppress("LongParameterList")
    constructor(
        @w_2("userType")
        userType: String?,

        @w_2("customerType")
        customerType: CustomerTypeEnum?,

        @w_2("brand")
        brand: BrandEnum?,

        @w_2("entity")
        entity: EntityEnum?,

        @w_2("signupTime")
        signupTime: Long?,

        @w_2("signupDate")
        @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
        signupDate: Date?,

        @w_2("accountAge")
        accountAge: Long?,

        @w_2("accountStatus")
        accountStatus: AccountStatusEnum?,

        @w_2("signupAppName")
        signupAppName: String?,

        @w_2("signupAppVersion")
        signupAppVersion: String?,

        @w_2("signupUtmSource")
        signupUtmSource: String?,

        @w_2("signupUtmMedium")
        signupUtmMedium: String?,

        @w_2("signupUtmCampaign")
        signupUtmCampaign: String?,

        @w_2("signupSource")
        signupSource: String?,

        @w_2("accountCountry")
        accountCountry: String?,

        @w_2("accountRegion")
        accountRegion: String?,

        @w_2("accountLanguage")
        accountLanguage: String?,

        @w_2("customerAge")
        customerAge: Int?,

        @w_2("referralType")
        referralType: ReferralType?,

        @w_2("kycStatus")
        kycStatus: KycStatusEnum?,

        @w_2("customerLevel")
        customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus")
        vipStatus: VipStatusEnum?,

        @w_2("vipLevel")
        vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus")
        restrictionStatus: RestrictionStatusEnum?,

        @w_2("restrictedActions")
        restrictedActions: List<String>?,

        @w_2("restrictionReasons")
        restrictionReasons: List<String>?
    ) : this(
        userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName,
        signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry,
        accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel,
        vipStatus, vipLevel, restrictionStatus, restrictedActions, restrictionReasons,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null
    )

    // Adds restrictionsAppliedBy: 27 given plus 20 nulls make 47.
    @Suppress("LongParameterList")
    constructor(
        @w_2("userType")
        userType: String?,

        @w_2("customerType")
        customerType: CustomerTypeEnum?,

        @w_2("brand")
        brand: BrandEnum?,

        @w_2("entity")
        entity: EntityEnum?,

        @w_2("signupTime")
        signupTime: Long?,

        @w_2("signupDate")
        @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
        signupDate: Date?,

        @w_2("accountAge")
        accountAge: Long?,

        @w_2("accountStatus")
        accountStatus: AccountStatusEnum?,

        @w_2("signupAppName")
        signupAppName: String?,

        @w_2("signupAppVersion")
        signupAppVersion: String?,

        @w_2("signupUtmSource")
        signupUtmSource: String?,

        @w_2("signupUtmMedium")
        signupUtmMedium: String?,

        @w_2("signupUtmCampaign")
        signupUtmCampaign: String?,

        @w_2("signupSource")
        signupSource: String?,

        @w_2("accountCountry")
        accountCountry: String?,

        @w_2("accountRegion")
        accountRegion: String?,

        @w_2("accountLanguage")
        accountLanguage: String?,

        @w_2("customerAge")
        customerAge: Int?,

        @w_2("referralType")
        referralType: ReferralType?,

        @w_2("kycStatus")
        kycStatus: KycStatusEnum?,

        @w_2("customerLevel")
        customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus")
        vipStatus: VipStatusEnum?,

        @w_2("vipLevel")
        vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus")
        restrictionStatus: RestrictionStatusEnum?,

        @w_2("restrictedActions")
        restrictedActions: List<String>?,

        @w_2("restrictionReasons")
        restrictionReasons: List<String>?,

        @w_2("restrictionsAppliedBy")
        restrictionsAppliedBy: List<String>?
    ) : this(
        userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName,
        signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry,
        accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel,
        vipStatus, vipLevel, restrictionStatus, restrictedActions, restrictionReasons, restrictionsAppliedBy,
        null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null, null, null
    )

    // Arguments are passed by position. If a null is moved ahead of hasVerifiedEmail, the value
    // lands in hasVerifiedPhoneNum instead, and since both are Boolean? the call still compiles.
    // After any change, recount both the given arguments and the nulls: 28 given plus 19 nulls
    // make the 47 the primary constructor takes.
    @Suppress("LongParameterList")
    constructor(
        @w_2("userType")
        userType: String?,

        @w_2("customerType")
        customerType: CustomerTypeEnum?,

        @w_2("brand")
        brand: BrandEnum?,

        @w_2("entity")
        entity: EntityEnum?,

        @w_2("signupTime")
        signupTime: Long?,

        @w_2("signupDate")
        @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
        signupDate: Date?,

        @w_2("accountAge")
        accountAge: Long?,

        @w_2("accountStatus")
        accountStatus: AccountStatusEnum?,

        @w_2("signupAppName")
        signupAppName: String?,

        @w_2("signupAppVersion")
        signupAppVersion: String?,

        @w_2("signupUtmSource")
        signupUtmSource: String?,

        @w_2("signupUtmMedium")
        signupUtmMedium: String?,

        @w_2("signupUtmCampaign")
        signupUtmCampaign: String?,

        @w_2("signupSource")
        signupSource: String?,

        @w_2("accountCountry")
        accountCountry: String?,

        @w_2("accountRegion")
        accountRegion: String?,

        @w_2("accountLanguage")
        accountLanguage: String?,

        @w_2("customerAge")
        customerAge: Int?,

        @w_2("referralType")
        referralType: ReferralType?,

        @w_2("kycStatus")
        kycStatus: KycStatusEnum?,

        @w_2("customerLevel")
        customerLevel: CustomerLevelEnum?,

        @w_2("vipStatus")
        vipStatus: VipStatusEnum?,

        @w_2("vipLevel")
        vipLevel: VipLevelEnum?,

        @w_2("restrictionStatus")
        restrictionStatus: RestrictionStatusEnum?,

        @w_2("restrictedActions")
        restrictedActions: List<String>?,

        @w_2("restrictionReasons")
        restrictionReasons: List<String>?,

        @w_2("restrictionsAppliedBy")
        restrictionsAppliedBy: List<String>?,

        @w_2("hasVerifiedEmail")
        hasVerifiedEmail: Boolean?
    ) : this(
        userType, customerType, brand, entity, signupTime, signupDate, accountAge, accountStatus, signupAppName,
        signupAppVersion, signupUtmSource, signupUtmMedium, signupUtmCampaign, signupSource, accountCountry,
        accountRegion, accountLanguage, customerAge, referralType, kycStatus, customerLevel,
        vipStatus, vipLevel, restrictionStatus, restrictedActions, restrictionReasons, restrictionsAppliedBy,
        hasVerifiedEmail, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null,
        null, null, null, null
    )

    // Each constant holds its text twice, in w_2 and in value, and the two strings must stay
    // identical. value is the mixed-case text, while name is the Kotlin identifier. For example,
    // MERCHANT.name is "MERCHANT" but MERCHANT.value is "Merchant".
    enum class CustomerTypeEnum(val value: String) {
        @w_2("Merchant")
        MERCHANT("Merchant"),

        @w_2("Customer")
        CUSTOMER("Customer")
    }

    // The w_2 string of each constant matches its value exactly, case included. Code that compares
    // with name instead of value works for only some constants.
    enum class BrandEnum(val value: String) {
        @w_2("Skrill")
        SKRILL("Skrill"),

        @w_2("Neteller")
        NETELLER("Neteller"),

        @w_2("Binance")
        BINANCE("Binance"),

        /**
         * This text is all capitals, so here name and value happen to be the same string, unlike
         * the other constants in this enum.
         */
        @w_2("FTX")
        FTX("FTX")
    }

    enum class EntityEnum(val value: String) {
        @w_2("Ltd")
        LTD("Ltd"),

        @w_2("Inc")
        INC("Inc"),

        /**
         * As with the all-capital brand constant, name and value coincide here, which can hide
         * code that wrongly uses name.
         */
        @w_2("PPSL")
        PPSL("PPSL"),

        /**
         * OTHER is a real value of its own, distinct from a null entity.
         */
        @w_2("Other")
        OTHER("Other")
    }

    enum class AccountStatusEnum(val value: String) {
        @w_2("Full")
        FULL("Full"),

        @w_2("Light")
        LIGHT("Light")
    }

    // There are only two states, so a status that is neither can be held only as a null kycStatus.
    enum class KycStatusEnum(val value: String) {
        @w_2("Verified")
        VERIFIED("Verified"),

        @w_2("Unverified")
        UNVERIFIED("Unverified")
    }

    enum class CustomerLevelEnum(val value: String) {
        @w_2("Base")
        BASE("Base"),

        /**
         * "True" is a level name held as a string, not a Boolean. It is distinct from a null
         * customerLevel.
         */
        @w_2("True")
        TRUE("True")
    }

    // vipStatus and vipLevel are independent fields. Nothing in this class ties REGULAR to NONE or
    // enforces any other pairing.
    enum class VipStatusEnum(val value: String) {
        @w_2("VIP")
        VIP("VIP"),

        @w_2("Regular")
        REGULAR("Regular")
    }

    enum class VipLevelEnum(val value: String) {
        @w_2("Bronze")
        BRONZE("Bronze"),

        @w_2("Silver")
        SILVER("Silver"),

        @w_2("Gold")
        GOLD("Gold"),

        @w_2("Diamond")
        DIAMOND("Diamond"),

        /**
         * Only the first letter is capital, so a comparison on value must use "Bronzepro" exactly.
         */
        @w_2("Bronzepro")
        BRONZEPRO("Bronzepro"),

        @w_2("Exclusive")
        EXCLUSIVE("Exclusive"),

        /**
         * NONE is a value of its own, so a null vipLevel and NONE are different states and do not
         * compare equal.
         */
        @w_2("None")
        NONE("None")
    }

    enum class RestrictionStatusEnum(val value: String) {
        @w_2("Restricted")
        RESTRICTED("Restricted"),

        /**
         * The Kotlin name has an underscore but value and the w_2 string have none. So
         * valueOf("NonRestricted") finds no constant and throws IllegalArgumentException; look up
         * by value instead.
         */
        @w_2("NonRestricted")
        NON_RESTRICTED("NonRestricted")
    }
}
