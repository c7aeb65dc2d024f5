package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date

/**
 * Listed names fix the order of fields in the written JSON. Properties not listed here come after
 * the listed ones, so add new fields to this list to keep the layout stable.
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
    "hasEligibleDepositSuccess",
)
class SignupUser @JvmOverloads constructor(
    @JsonProperty("userType") val userType: String? = null,
    @JsonProperty("customerType") val customerType: CustomerTypeEnum? = null,
    @JsonProperty("brand") val brand: BrandEnum? = null,
    @JsonProperty("entity") val entity: EntityEnum? = null,
    @JsonProperty("signupTime") val signupTime: Long? = null,
    @JsonFormat(
        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
        shape = JsonFormat.Shape.STRING,
        timezone = "UTC"
    )
    @JsonProperty("signupDate") val signupDate: Date? = null,
    @JsonProperty("accountAge") val accountAge: Long? = null,
    @JsonProperty("accountStatus") val accountStatus: AccountStatusEnum? = null,
    @JsonProperty("signupAppName") val signupAppName: String? = null,
    @JsonProperty("signupAppVersion") val signupAppVersion: String? = null,
    @JsonProperty("signupUtmSource") val signupUtmSource: String? = null,
    @JsonProperty("signupUtmMedium") val signupUtmMedium: String? = null,
    @JsonProperty("signupUtmCampaign") val signupUtmCampaign: String? = null,
    @JsonProperty("signupSource") val signupSource: String? = null,
    @JsonProperty("accountCountry") val accountCountry: String? = null,
    @JsonProperty("accountRegion") val accountRegion: String? = null,
    @JsonProperty("accountLanguage") val accountLanguage: String? = null,
    @JsonProperty("customerAge") val customerAge: Int? = null,
    @JsonProperty("referralType") val referralType: ReferralType? = null,
    @JsonProperty("kycStatus") val kycStatus: KycStatusEnum? = null,
    @JsonProperty("customerLevel") val customerLevel: CustomerLevelEnum? = null,
    @JsonProperty("vipStatus") val vipStatus: VipStatusEnum? = null,
    @JsonProperty("vipLevel") val vipLevel: VipLevelEnum? = null,
    @JsonProperty("restrictionStatus") val restrictionStatus: RestrictionStatusEnum? = null,
    @JsonProperty("restrictedActions") val restrictedActions: List<String>? = null,
    @JsonProperty("restrictionReasons") val restrictionReasons: List<String>? = null,
    @JsonProperty("restrictionsAppliedBy") val restrictionsAppliedBy: List<String>? = null,
    @JsonProperty("hasVerifiedEmail") val hasVerifiedEmail: Boolean? = null,
    @JsonProperty("hasVerifiedPhoneNum") val hasVerifiedPhoneNum: Boolean? = null,
    @JsonProperty("hasPINSet") val hasPINSet: Boolean? = null,
    @JsonProperty("hasCard")val hasCard: Boolean? = null,
    @JsonProperty("hasBankAccount") val hasBankAccount: Boolean? = null,
    @JsonProperty("hasPrePaidCard") val hasPrePaidCard: Boolean? = null,
    @JsonProperty("hasMobileApp") val hasMobileApp: Boolean? = null,
    @JsonProperty("isTest") val isTest: Boolean? = null,
    @JsonProperty("isTruePlayer") val isTruePlayer: Boolean? = null,
    @JsonProperty("isIndependent") val isIndependent: Boolean? = null,
    @JsonProperty("isAdopted") val isAdopted: Boolean? = null,
    @JsonProperty("firstFundingType") val firstFundingType: String? = null,
    @JsonProperty("firstFundingInstrument") val firstFundingInstrument: String? = null,
    @JsonProperty("firstUsageType") val firstUsageType: String? = null,
    @JsonProperty("firstUsageInstrument") val firstUsageInstrument: String? = null,
    @JsonProperty("hasDepositSession") val hasDepositSession: Boolean? = null,
    @JsonProperty("hasDepositAttempt") val hasDepositAttempt: Boolean? = null,
    @JsonProperty("hasDepositSuccess") val hasDepositSuccess: Boolean? = null,
    @JsonProperty("hasEligibleDepositSuccess") val hasEligibleDepositSuccess: Boolean? = null
) : UserData {

    // In every enum here the @JsonProperty on a constant decides the JSON text, not the constant
    // name or `value`. Keep the annotation and `value` identical when adding or renaming
    // constants.
    enum class CustomerTypeEnum(val value: String) {
        @JsonProperty("Merchant")
        MERCHANT("Merchant"),

        @JsonProperty("Customer")
        CUSTOMER("Customer")
    }

    enum class BrandEnum(val value: String) {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),

        @JsonProperty("Neteller")
        NETELLER("Neteller"),

        @JsonProperty("Binance")
        BINANCE("Binance"),

        @JsonProperty("FTX")
        FTX("FTX")
    }

    enum class EntityEnum(val value: String) {
        @JsonProperty("Ltd")
        LTD("Ltd"),

        @JsonProperty("Inc")
        INC("Inc"),

        @JsonProperty("PPSL")
        PPSL("PPSL"),

        @JsonProperty("Other")
        OTHER("Other")
    }

    enum class AccountStatusEnum(val value: String) {
        @JsonProperty("Full")
        FULL("Full"),

        @JsonProperty("Light")
        LIGHT("Light")
    }

    enum class KycStatusEnum(val value: String) {
        @JsonProperty("Verified")
        VERIFIED("Verified"),

        @JsonProperty("Unverified")
        UNVERIFIED("Unverified")
    }

    enum class CustomerLevelEnum(val value: String) {
        @JsonProperty("Base")
        BASE("Base"),

        /**
         * TRUE is written as the string "True", not as a JSON boolean.
         */
        @JsonProperty("True")
        TRUE("True")
    }

    enum class VipStatusEnum(val value: String) {
        @JsonProperty("VIP")
        VIP("VIP"),

        @JsonProperty("Regular")
        REGULAR("Regular")
    }

    enum class VipLevelEnum(val value: String) {
        @JsonProperty("Bronze")
        BRONZE("Bronze"),

        @JsonProperty("Silver")
        SILVER("Silver"),

        @JsonProperty("Gold")
        GOLD("Gold"),

        @JsonProperty("Diamond")
        DIAMOND("Diamond"),

        /**
         * The lowercase "p" is part of the wire value, so matching is exact.
         */
        @JsonProperty("Bronzepro")
        BRONZEPRO("Bronzepro"),

        @JsonProperty("Exclusive")
        EXCLUSIVE("Exclusive"),

        /**
         * NONE is a real level written as "None". It is distinct from a null vipLevel, which
         * carries no value at all.
         */
        @JsonProperty("None")
        NONE("None")
    }

    // NON_RESTRICTED is written as "NonRestricted", without the underscore that the constant name
    // has.
    enum class RestrictionStatusEnum(val value: String) {
        @JsonProperty("Restricted")
        RESTRICTED("Restricted"),

        @JsonProperty("NonRestricted")
        NON_RESTRICTED("NonRestricted")
    }
}
