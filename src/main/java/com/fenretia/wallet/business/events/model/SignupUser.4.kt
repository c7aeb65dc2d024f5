package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date

/**
 * Jackson writes the listed names first, in this order, and any property missing from the list
 * after them. A listed name that matches no property is skipped; "ut" is not among the constructor
 * properties. Add new fields here to keep their place in the output fixed.
 */
@JsonPropertyOrder(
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
        "hasDepositSession",
        "hasDepositAttempt",
        "hasDepositSuccess",
        "hasEligibleDepositSuccess"
    ]
)
// The first eight values are required; every later one defaults to null and gets a Java overload.
class SignupUser @JvmOverloads constructor(
    @JsonProperty(value = "userType")
    val userType: String?,

    @JsonProperty(value = "customerType")
    val customerType: CustomerTypeEnum?,

    @JsonProperty(value = "brand")
    val brand: BrandEnum?,

    @JsonProperty(value = "entity")
    val entity: EntityEnum?,

    @JsonProperty(value = "signupTime")
    val signupTime: Long?,

    @JsonFormat(
        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
        shape = JsonFormat.Shape.STRING,
        timezone = "UTC"
    )
    @JsonProperty(value = "signupDate")
    val signupDate: Date?,

    @JsonProperty(value = "accountAge")
    val accountAge: Long?,

    @JsonProperty(value = "accountStatus")
    val accountStatus: AccountStatusEnum?,

    @JsonProperty(value = "signupAppName")
    val signupAppName: String? = null,

    @JsonProperty(value = "signupAppVersion")
    val signupAppVersion: String? = null,

    @JsonProperty(value = "signupUtmSource")
    val signupUtmSource: String? = null,

    @JsonProperty(value = "signupUtmMedium")
    val signupUtmMedium: String? = null,

    @JsonProperty(value = "signupUtmCampaign")
    val signupUtmCampaign: String? = null,

    @JsonProperty(value = "signupSource")
    val signupSource: String? = null,

    @JsonProperty(value = "accountCountry")
    val accountCountry: String? = null,

    @JsonProperty(value = "accountRegion")
    val accountRegion: String? = null,

    @JsonProperty(value = "accountLanguage")
    val accountLanguage: String? = null,

    @JsonProperty(value = "customerAge")
    val customerAge: Int? = null,

    @JsonProperty(value = "referralType")
    val referralType: ReferralType? = null,

    @JsonProperty(value = "kycStatus")
    val kycStatus: KycStatusEnum? = null,

    @JsonProperty(value = "customerLevel")
    val customerLevel: String? = null,

    @JsonProperty(value = "vipStatus")
    val vipStatus: String? = null,

    @JsonProperty(value = "vipLevel")
    val vipLevel: String? = null,

    @JsonProperty(value = "restrictionStatus")
    val restrictionStatus: String? = null,

    @JsonProperty(value = "restrictedActions")
    val restrictedActions: String? = null,

    @JsonProperty(value = "restrictionReasons")
    val restrictionReasons: String? = null,

    @JsonProperty(value = "restrictionsAppliedBy")
    val restrictionsAppliedBy: String? = null,

    @JsonProperty(value = "hasVerifiedEmail")
    val hasVerifiedEmail: Boolean? = null,

    @JsonProperty(value = "hasVerifiedPhoneNum")
    val hasVerifiedPhoneNum: Boolean? = null,

    @JsonProperty(value = "hasPINSet")
    val hasPINSet: Boolean? = null,

    @JsonProperty(value = "hasCard")
    val hasCard: Boolean? = null,

    @JsonProperty(value = "hasBankAccount")
    val hasBankAccount: Boolean? = null,

    @JsonProperty(value = "hasPrePaidCard")
    val hasPrePaidCard: Boolean? = null,

    @JsonProperty(value = "hasMobileApp")
    val hasMobileApp: Boolean? = null,

    @JsonProperty(value = "isTest")
    val isTest: Boolean? = null,

    @JsonProperty(value = "isTruePlayer")
    val isTruePlayer: Boolean? = null,

    @JsonProperty(value = "isIndependent")
    val isIndependent: Boolean? = null,

    @JsonProperty(value = "isAdopted")
    val isAdopted: Boolean? = null,

    @JsonProperty(value = "firstFundingType")
    val firstFundingType: String? = null,

    @JsonProperty(value = "firstFundingInstrument")
    val firstFundingInstrument: String? = null,

    @JsonProperty(value = "firstUsageType")
    val firstUsageType: String? = null,

    @JsonProperty(value = "firstUsageInstrument")
    val firstUsageInstrument: String? = null,

    @JsonProperty(value = "hasDepositSession")
    val hasDepositSession: Boolean? = null,

    @JsonProperty(value = "hasDepositAttempt")
    val hasDepositAttempt: Boolean? = null,

    @JsonProperty(value = "hasDepositSuccess")
    val hasDepositSuccess: Boolean? = null,

    @JsonProperty(value = "hasEligibleDepositSuccess")
    val hasEligibleDepositSuccess: Boolean? = null
) : UserData {

    // Each constant's JSON text comes from its @JsonProperty name, not from value or the constant
    // name, so renaming a constant leaves the wire format unchanged. value repeats the same text
    // and must be changed together with it.
    enum class AccountStatusEnum(val value: String) {
        @JsonProperty(value = "Full")
        FULL("Full"),

        @JsonProperty(value = "Light")
        LIGHT("Light"),
    }

    // With default Jackson settings, reading a string that matches no @JsonProperty name fails
    // instead of yielding null, so a new brand needs a constant here before it can be read.
    enum class BrandEnum(val value: String) {
        @JsonProperty(value = "Skrill")
        SKRILL("Skrill"),

        @JsonProperty(value = "Neteller")
        NETELLER("Neteller"),

        @JsonProperty(value = "Binance")
        BINANCE("Binance"),

        @JsonProperty(value = "FTX")
        FTX("FTX"),
    }

    // Jackson matches enum names case-sensitively by default, so "merchant" does not read as
    // MERCHANT, whose JSON name is "Merchant".
    enum class CustomerTypeEnum(val value: String) {
        @JsonProperty(value = "Merchant")
        MERCHANT("Merchant"),

        @JsonProperty(value = "Customer")
        CUSTOMER("Customer"),
    }

    // No constant is marked as a default, so an unknown entity string is not mapped to OTHER;
    // OTHER is read only from the exact text "Other".
    enum class EntityEnum(val value: String) {
        @JsonProperty(value = "Ltd")
        LTD("Ltd"),

        @JsonProperty(value = "Inc")
        INC("Inc"),

        @JsonProperty(value = "PPSL")
        PPSL("PPSL"),

        @JsonProperty(value = "Other")
        OTHER("Other"),
    }

    // kycStatus is nullable and no constant stands for an absent status, so null stays distinct
    // from UNVERIFIED.
    enum class KycStatusEnum(val value: String) {
        @JsonProperty(value = "Verified")
        VERIFIED("Verified"),

        @JsonProperty(value = "Unverified")
        UNVERIFIED("Unverified"),
    }
}
