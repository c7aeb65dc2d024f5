package com.fenretia.wallet.business.events.model

import java.util.Date
import json.DateFormatSpec
import json.PropertyKey
import json.PropertyNames

@PropertyNames(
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
)
data class GatewayUser @JvmOverloads constructor(
    @PropertyKey("userType") val userType: String? = null,
    @PropertyKey("customerType") val customerType: CustomerTypeEnum? = null,
    @PropertyKey("brand") val brand: BrandEnum? = null,
    @PropertyKey("entity") val entity: EntityEnum? = null,
    @PropertyKey("signupTime") val signupTime: Long? = null,
    @PropertyKey("signupDate")
    @DateFormatSpec(
        shape = DateFormatSpec.Shape.STRING,
        timezone = "UTC",
        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX"
    )
    val signupDate: Date? = null,
    @PropertyKey("accountAge") val accountAge: Long? = null,
    @PropertyKey("accountStatus") val accountStatus: AccountStatusEnum? = null,
    @PropertyKey("signupAppName") val signupAppName: String? = null,
    @PropertyKey("signupAppVersion") val signupAppVersion: String? = null,
    @PropertyKey("signupUtmSource") val signupUtmSource: String? = null,
    @PropertyKey("signupUtmMedium") val signupUtmMedium: String? = null,
    @PropertyKey("signupUtmCampaign") val signupUtmCampaign: String? = null,
    @PropertyKey("signupSource") val signupSource: String? = null,
    @PropertyKey("accountCountry") val accountCountry: String? = null,
    @PropertyKey("accountRegion") val accountRegion: String? = null,
    @PropertyKey("accountLanguage") val accountLanguage: String? = null,
    @PropertyKey("customerAge") val customerAge: Int? = null,
    @PropertyKey("referralType") val referralType: ReferralType? = null,
    @PropertyKey("kycStatus") val kycStatus: KycStatusEnum? = null
) : UserData {

    // In every enum here, each constant's @PropertyKey text equals its value string. Changing one
    // without the other makes the key and value disagree for the same constant.
    enum class CustomerTypeEnum(val value: String) {
        @PropertyKey("Merchant")
        MERCHANT("Merchant"),

        @PropertyKey("Customer")
        CUSTOMER("Customer")
    }

    // The serialized text is the @PropertyKey string, not the Kotlin constant name. Renaming a
    // constant keeps its key, but editing the key changes what is read and written.
    enum class BrandEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        @PropertyKey("FTX")
        FTX("FTX")
    }

    enum class EntityEnum(val value: String) {
        @PropertyKey("Ltd")
        LTD("Ltd"),

        @PropertyKey("Inc")
        INC("Inc"),

        @PropertyKey("PPSL")
        PPSL("PPSL"),

        @PropertyKey("Other")
        OTHER("Other")
    }

    enum class AccountStatusEnum(val value: String) {
        @PropertyKey("Full")
        FULL("Full"),

        @PropertyKey("Light")
        LIGHT("Light")
    }

    enum class KycStatusEnum(val value: String) {
        @PropertyKey("Verified")
        VERIFIED("Verified"),

        @PropertyKey("Unverified")
        UNVERIFIED("Unverified")
    }
}
