package com.fenretia.wallet.business.events.model

import java.util.Date
import com.fasterxml.jackson.annotation.JsonFormat as k
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * This list repeats the w_2 names of the constructor parameters in the same order. A new property
 * needs an entry here as well as its own w_2 name.
 */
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
    "hasGwSession",
    "hasGwPaymentAttempt",
    "hasGwPaymentSuccess",
    "hasGwGamingPaymentSuccess",
    "hasRememberMe"
)
/**
 * Every property is nullable, so a user can be built with any subset of fields known. Nothing is
 * checked or derived here.
 */
class GatewayUser
@JvmOverloads
constructor(
    @w_2("userType")
    val userType: String?,
    @w_2("customerType")
    val customerType: CustomerTypeEnum?,
    @w_2("brand")
    val brand: BrandEnum?,
    @w_2("entity")
    val entity: EntityEnum?,
    @w_2("signupTime")
    val signupTime: Long?,
    @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
    @w_2("signupDate")
    val signupDate: Date?,
    @w_2("accountAge")
    val accountAge: Long?,
    @w_2("accountStatus")
    val accountStatus: AccountStatusEnum?,
    @w_2("signupAppName")
    val signupAppName: String?,
    @w_2("signupAppVersion")
    val signupAppVersion: String?,
    @w_2("signupUtmSource")
    val signupUtmSource: String?,
    @w_2("signupUtmMedium")
    val signupUtmMedium: String?,
    @w_2("signupUtmCampaign")
    val signupUtmCampaign: String?,
    @w_2("signupSource")
    val signupSource: String?,
    @w_2("accountCountry")
    val accountCountry: String?,
    @w_2("accountRegion")
    val accountRegion: String?,
    @w_2("accountLanguage")
    val accountLanguage: String?,
    @w_2("customerAge")
    val customerAge: Int?,
    @w_2("referralType")
    val referralType: ReferralType?,
    @w_2("kycStatus")
    val kycStatus: KycStatusEnum?,
    @w_2("customerLevel")
    val customerLevel: CustomerLevelEnum?,
    @w_2("vipStatus")
    val vipStatus: VipStatusEnum?,
    @w_2("vipLevel")
    val vipLevel: VipLevelEnum?,
    @w_2("restrictionStatus")
    val restrictionStatus: RestrictionStatusEnum?,
    @w_2("restrictedActions")
    val restrictedActions: List<String>?,
    @w_2("restrictionReasons")
    val restrictionReasons: List<String>?,
    @w_2("restrictionsAppliedBy")
    val restrictionsAppliedBy: List<String>?,
    @w_2("hasVerifiedEmail")
    val hasVerifiedEmail: Boolean?,
    @w_2("hasVerifiedPhoneNum")
    val hasVerifiedPhoneNum: Boolean?,
    @w_2("hasPINSet")
    val hasPINSet: Boolean?,
    @w_2("hasCard")
    val hasCard: Boolean?,
    @w_2("hasBankAccount")
    val hasBankAccount: Boolean?,
    @w_2("hasPrePaidCard")
    val hasPrePaidCard: Boolean?,
    @w_2("hasMobileApp")
    val hasMobileApp: Boolean?,
    @w_2("isTest")
    val isTest: Boolean?,
    @w_2("isTruePlayer")
    val isTruePlayer: Boolean?,
    @w_2("isIndependent")
    val isIndependent: Boolean?,
    @w_2("isAdopted")
    val isAdopted: Boolean?,
    @w_2("firstFundingType")
    val firstFundingType: String?,
    @w_2("firstFundingInstrument")
    val firstFundingInstrument: String?,
    @w_2("firstUsageType")
    val firstUsageType: String? = null,
    @w_2("firstUsageInstrument")
    val firstUsageInstrument: String? = null,
    @w_2("hasGwSession")
    val hasGwSession: Boolean? = null,
    @w_2("hasGwPaymentAttempt")
    val hasGwPaymentAttempt: Boolean? = null,
    @w_2("hasGwPaymentSuccess")
    val hasGwPaymentSuccess: Boolean? = null,
    @w_2("hasGwGamingPaymentSuccess")
    val hasGwGamingPaymentSuccess: Boolean? = null,
    @w_2("hasRememberMe")
    val hasRememberMe: Boolean? = null,
) : UserData {

    // In every nested enum, each constant's value repeats its w_2 name. Change both together so
    // the two strings stay equal.
    enum class AccountStatusEnum(val value: String) {

        @w_2("Full")
        FULL("Full"),

        @w_2("Light")
        LIGHT("Light")
    }

    enum class BrandEnum(val value: String) {

        @w_2("Skrill")
        SKRILL("Skrill"),

        @w_2("Neteller")
        NETELLER("Neteller"),

        @w_2("Binance")
        BINANCE("Binance"),

        @w_2("FTX")
        FTX("FTX")
    }

    enum class CustomerLevelEnum(val value: String) {

        @w_2("Base")
        BASE("Base"),

        /**
         * TRUE is an ordinary constant name here. Its string "True" has no link to the Boolean
         * fields above.
         */
        @w_2("True")
        TRUE("True")
    }

    enum class CustomerTypeEnum(val value: String) {

        @w_2("Merchant")
        MERCHANT("Merchant"),

        @w_2("Customer")
        CUSTOMER("Customer")
    }

    enum class EntityEnum(val value: String) {

        @w_2("Ltd")
        LTD("Ltd"),

        @w_2("Inc")
        INC("Inc"),

        @w_2("PPSL")
        PPSL("PPSL"),

        @w_2("Other")
        OTHER("Other")
    }

    enum class KycStatusEnum(val value: String) {

        @w_2("Verified")
        VERIFIED("Verified"),

        @w_2("Unverified")
        UNVERIFIED("Unverified")
    }

    enum class RestrictionStatusEnum(val value: String) {

        @w_2("Restricted")
        RESTRICTED("Restricted"),

        /**
         * The string has no separator even though the constant name is NON_RESTRICTED.
         */
        @w_2("NonRestricted")
        NON_RESTRICTED("NonRestricted")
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

        @w_2("Bronzepro")
        BRONZEPRO("Bronzepro"),

        @w_2("Exclusive")
        EXCLUSIVE("Exclusive"),

        /**
         * NONE is an explicit level and is distinct from a null vipLevel.
         */
        @w_2("None")
        NONE("None")
    }
    enum class VipStatusEnum(val value: String) {

        @w_2("VIP")
        VIP("VIP"),

        /**
         * A null vipStatus is a third state alongside VIP and REGULAR.
         */
        @w_2("Regular")
        REGULAR("Regular")
    }
}
