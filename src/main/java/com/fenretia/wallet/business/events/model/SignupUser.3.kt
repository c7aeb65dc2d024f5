package com.fenretia.wallet.business.events.model

import java.util.Date
import com.fasterxml.jackson.annotation.JsonFormat as k
import com.fasterxml.jackson.annotation.JsonIgnore as o_2
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

@y_2(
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
class SignupUser @JvmOverloads constructor(
    @w_2("userType") var userType: String? = null,
    @w_2("customerType") var customerType: CustomerTypeEnum? = null,
    @w_2("brand") var brand: BrandEnum? = null,
    @w_2("entity") var entity: EntityEnum? = null,
    @w_2("signupTime") var signupTime: Long? = null,
    @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
    @w_2("signupDate") var signupDate: Date? = null,
    @w_2("accountAge") var accountAge: Long? = null,
    @w_2("accountStatus") var accountStatus: AccountStatusEnum? = null,
    @w_2("signupAppName") var signupAppName: String? = null,
    @w_2("signupAppVersion") var signupAppVersion: String? = null,
    @w_2("signupUtmSource") var signupUtmSource: String? = null,
    @w_2("signupUtmMedium") var signupUtmMedium: String? = null,
    @w_2("signupUtmCampaign") var signupUtmCampaign: String? = null,
    @w_2("signupSource") var signupSource: String? = null,
    @w_2("accountCountry") var accountCountry: String? = null,
    @w_2("accountRegion") var accountRegion: String? = null,
    @w_2("accountLanguage") var accountLanguage: String? = null,
    @w_2("customerAge") var customerAge: Int? = null,
    @w_2("referralType") var referralType: ReferralType? = null,
    @w_2("kycStatus") var kycStatus: KycStatusEnum? = null,
    @w_2("customerLevel") var customerLevel: CustomerLevelEnum? = null,
    @w_2("vipStatus") var vipStatus: VipStatusEnum? = null,
    @w_2("vipLevel") var vipLevel: VipLevelEnum? = null,
    @w_2("restrictionStatus") var restrictionStatus: RestrictionStatusEnum? = null,
    @w_2("restrictedActions") var restrictedActions: List<String>? = null,
    @w_2("restrictionReasons") var restrictionReasons: List<String>? = null,
    @w_2("restrictionsAppliedBy") var restrictionsAppliedBy: List<String>? = null,
    @w_2("hasVerifiedEmail") var hasVerifiedEmail: Boolean? = null,
    @w_2("hasVerifiedPhoneNum") var hasVerifiedPhoneNum: Boolean? = null,
    @w_2("hasPINSet") var hasPINSet: Boolean? = null,
    @w_2("hasCard") var hasCard: Boolean? = null,
    @w_2("hasBankAccount") var hasBankAccount: Boolean? = null,
    @w_2("hasPrePaidCard") var hasPrePaidCard: Boolean? = null,
    @w_2("hasMobileApp") var hasMobileApp: Boolean? = null,
    @w_2("isTest") var isTest: Boolean? = null,
    @w_2("isTruePlayer") var isTruePlayer: Boolean? = null,
    @w_2("isIndependent") var isIndependent: Boolean? = null,
    @w_2("isAdopted") var isAdopted: Boolean? = null,
    @w_2("firstFundingType") var firstFundingType: String? = null,
    @w_2("firstFundingInstrument") var firstFundingInstrument: String? = null,
    @w_2("firstUsageType") var firstUsageType: String? = null,
    @w_2("firstUsageInstrument") var firstUsageInstrument: String? = null,
    @w_2("hasDepositSession") var hasDepositSession: Boolean? = null,
    @w_2("hasDepositAttempt") var hasDepositAttempt: Boolean? = null,
    @w_2("hasDepositSuccess") var hasDepositSuccess: Boolean? = null,
    @w_2("hasEligibleDepositSuccess") var hasEligibleDepositSuccess: Boolean? = null
) : UserData {
    // ut is not a constructor parameter and setProperty has no branch for it, so it keeps this
    // default until assigned directly.
    override var ut: String = ""

    // In each enum here, the constructor value repeats the @w_2 name. Change both together so the
    // two stay equal.
    enum class CustomerTypeEnum(val value: String) {
        @w_2("Merchant")
        MERCHANT("Merchant"),

        @w_2("Customer")
        CUSTOMER("Customer")
    }

    enum class AccountStatusEnum(val value: String) {
        @w_2("Full")
        FULL("Full"),

        @w_2("Light")
        LIGHT("Light");
    }

    enum class BrandEnum(val value: String) {
        @w_2("Skrill")
        SKRILL("Skrill"),

        @w_2("Neteller")
        NETELLER("Neteller"),

        @w_2("Binance")
        BINANCE("Binance"),

        @w_2("FTX")
        FTX("FTX");
    }

    enum class KycStatusEnum(val value: String) {
        @w_2("Verified")
        VERIFIED("Verified"),

        @w_2("Unverified")
        UNVERIFIED("Unverified");
    }

    enum class CustomerLevelEnum(val value: String) {
        @w_2("Base")
        BASE("Base"),

        @w_2("True")
        TRUE("True");
    }

    // Assigns a known property by name; null values and values of the wrong type are ignored.
    @o_2
    override fun setProperty(propertyName: String, value: Any?) {
        // Both checks must pass. A name outside PROPERTY_NAMES, or a null value, leaves every
        // field unchanged, so this method can never reset a field to null.
        if (propertyName in PROPERTY_NAMES && value != null) {
            // There is no else branch, so a name that passes the check above but has no branch
            // here is silently dropped. Numbers must already be the exact boxed type: an Int
            // passed for signupTime or accountAge is ignored, and so is a Long passed for
            // customerAge. The list branches check only that the value is a List. Its elements are
            // cast to String without being checked.
            when (propertyName) {
                "userType" -> if (value is String) userType = value
                "customerType" -> if (value is CustomerTypeEnum) customerType = value
                "brand" -> if (value is BrandEnum) brand = value
                "entity" -> if (value is EntityEnum) entity = value
                "signupTime" -> if (value is Long) signupTime = value
                "signupDate" -> if (value is Date) signupDate = value
                "accountAge" -> if (value is Long) accountAge = value
                "accountStatus" -> if (value is AccountStatusEnum) accountStatus = value
                "signupAppName" -> if (value is String) signupAppName = value
                "signupAppVersion" -> if (value is String) signupAppVersion = value
                "signupUtmSource" -> if (value is String) signupUtmSource = value
                "signupUtmMedium" -> if (value is String) signupUtmMedium = value
                "signupUtmCampaign" -> if (value is String) signupUtmCampaign = value
                "signupSource" -> if (value is String) signupSource = value
                "accountCountry" -> if (value is String) accountCountry = value
                "accountRegion" -> if (value is String) accountRegion = value
                "accountLanguage" -> if (value is String) accountLanguage = value
                "customerAge" -> if (value is Int) customerAge = value
                "referralType" -> if (value is ReferralType) referralType = value
                "kycStatus" -> if (value is KycStatusEnum) kycStatus = value
                "customerLevel" -> if (value is CustomerLevelEnum) customerLevel = value
                "vipStatus" -> if (value is VipStatusEnum) vipStatus = value
                "vipLevel" -> if (value is VipLevelEnum) vipLevel = value
                "restrictionStatus" -> if (value is RestrictionStatusEnum) restrictionStatus = value
                "restrictedActions" -> if (value is List<*>) restrictedActions = value as List<String>
                "restrictionReasons" -> if (value is List<*>) restrictionReasons = value as List<String>
                "restrictionsAppliedBy" -> if (value is List<*>) restrictionsAppliedBy = value as List<String>
                "hasVerifiedEmail" -> if (value is Boolean) hasVerifiedEmail = value
                "hasVerifiedPhoneNum" -> if (value is Boolean) hasVerifiedPhoneNum = value
                "hasPINSet" -> if (value is Boolean) hasPINSet = value
                "hasCard" -> if (value is Boolean) hasCard = value
                "hasBankAccount" -> if (value is Boolean) hasBankAccount = value
                "hasPrePaidCard" -> if (value is Boolean) hasPrePaidCard = value
                "hasMobileApp" -> if (value is Boolean) hasMobileApp = value
                "isTest" -> if (value is Boolean) isTest = value
                "isTruePlayer" -> if (value is Boolean) isTruePlayer = value
                "isIndependent" -> if (value is Boolean) isIndependent = value
                "isAdopted" -> if (value is Boolean) isAdopted = value
                "firstFundingType" -> if (value is String) firstFundingType = value
                "firstFundingInstrument" -> if (value is String) firstFundingInstrument = value
                "firstUsageType" -> if (value is String) firstUsageType = value
                "firstUsageInstrument" -> if (value is String) firstUsageInstrument = value
                "hasDepositSession" -> if (value is Boolean) hasDepositSession = value
                "hasDepositAttempt" -> if (value is Boolean) hasDepositAttempt = value
                "hasDepositSuccess" -> if (value is Boolean) hasDepositSuccess = value
                "hasEligibleDepositSuccess" -> if (value is Boolean) hasEligibleDepositSuccess = value
            }
        }
    }
}
