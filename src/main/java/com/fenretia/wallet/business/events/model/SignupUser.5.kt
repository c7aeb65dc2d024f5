package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date

/**
 * The order list starts with "ut", which no constructor parameter here declares. Jackson ignores
 * names in this list that the serialized object doesn't expose, so "ut" only takes first place if
 * such a property exists. Any property missing from the list is written after the listed ones.
 */
@JsonPropertyOrder("ut", "userType", "customerType", "brand", "entity", "signupTime", "signupDate", 
 "accountAge", "accountStatus", "signupAppName", 
 "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign", 
 "signupSource", "accountCountry", "accountRegion", "accountLanguage", "customerAge",
 "referralType", "kycStatus", "customerLevel", "vipStatus", "vipLevel", "restrictionStatus",
 "restrictedActions", "restrictionReasons", "restrictionsAppliedBy",
 "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet", "hasCard", "hasBankAccount",
 "hasPrePaidCard", "hasMobileApp", 
 "isTest", "isTruePlayer", "isIndependent", "isAdopted", "firstFundingType", 
 "firstFundingInstrument", "firstUsageType", "firstUsageInstrument",
 "hasDepositSession", "hasDepositAttempt", "hasDepositSuccess", "hasEligibleDepositSuccess")
class SignupUser @JvmOverloads constructor(
    @JsonProperty("userType")
    val userType: String? = null,
    @JsonProperty("customerType")
    val customerType: CustomerTypeEnum? = null,
    @JsonProperty("brand")
    val brand: BrandEnum? = null,
    @JsonProperty("entity")
    val entity: EntityEnum? = null,
    @JsonProperty("signupTime")
    val signupTime: Long? = null,
    @JsonProperty("signupDate")
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    val signupDate: Date? = null,
    @JsonProperty("accountAge")
    val accountAge: Long? = null,
    @JsonProperty("accountStatus")
    val accountStatus: AccountStatusEnum? = null,
    @JsonProperty("signupAppName")
    val signupAppName: String? = null,
    @JsonProperty("signupAppVersion")
    val signupAppVersion: String? = null,
    @JsonProperty("signupUtmSource")
    val signupUtmSource: String? = null,
    @JsonProperty("signupUtmMedium")
    val signupUtmMedium: String? = null,
    @JsonProperty("signupUtmCampaign")
    val signupUtmCampaign: String? = null,
    @JsonProperty("signupSource")
    val signupSource: String? = null,
    @JsonProperty("accountCountry")
    val accountCountry: String? = null,
    @JsonProperty("accountRegion")
    val accountRegion: String? = null,
    @JsonProperty("accountLanguage")
    val accountLanguage: String? = null,
    @JsonProperty("customerAge")
    val customerAge: Int? = null,
    @JsonProperty("referralType")
    val referralType: ReferralType? = null,
    @JsonProperty("kycStatus")
    val kycStatus: KycStatusEnum? = null,
    @JsonProperty("customerLevel")
    val customerLevel: CustomerLevelEnum? = null,
    @JsonProperty("vipStatus")
    val vipStatus: VipStatusEnum? = null,
    @JsonProperty("vipLevel")
    val vipLevel: VipLevelEnum? = null,
    @JsonProperty("restrictionStatus")
    val restrictionStatus: RestrictionStatusEnum? = null,
    @JsonProperty("restrictedActions")
    val restrictedActions: (List<String>)? = null,
    @JsonProperty("restrictionReasons")
    val restrictionReasons: (List<String>)? = null,
    @JsonProperty("restrictionsAppliedBy")
    val restrictionsAppliedBy: (List<String>)? = null,
    @JsonProperty("hasVerifiedEmail")
    val hasVerifiedEmail: Boolean? = null,
    @JsonProperty("hasVerifiedPhoneNum")
    val hasVerifiedPhoneNum: Boolean? = null,
    @JsonProperty("hasPINSet")
    val hasPINSet: Boolean? = null,
    @JsonProperty("hasCard")
    val hasCard: Boolean? = null,
    @JsonProperty("hasBankAccount")
    val hasBankAccount: Boolean? = null,
    @JsonProperty("hasPrePaidCard")
    val hasPrePaidCard: Boolean? = null,
    @JsonProperty("hasMobileApp")
    val hasMobileApp: Boolean? = null,
    @JsonProperty("isTest")
    val isTest: Boolean? = null,
    @JsonProperty("isTruePlayer")
    val isTruePlayer: Boolean? = null,
    @JsonProperty("isIndependent")
    val isIndependent: Boolean? = null,
    @JsonProperty("isAdopted")
    val isAdopted: Boolean? = null,
    @JsonProperty("firstFundingType")
    val firstFundingType: String? = null,
    @JsonProperty("firstFundingInstrument")
    val firstFundingInstrument: String? = null,
    @JsonProperty("firstUsageType")
    val firstUsageType: String? = null,
    @JsonProperty("firstUsageInstrument")
    val firstUsageInstrument: String? = null,
    @JsonProperty("hasDepositSession")
    val hasDepositSession: Boolean? = null,
    @JsonProperty("hasDepositAttempt")
    val hasDepositAttempt: Boolean? = null,
    @JsonProperty("hasDepositSuccess")
    val hasDepositSuccess: Boolean? = null,
    @JsonProperty("hasEligibleDepositSuccess")
    val hasEligibleDepositSuccess: Boolean? = null
): UserData 
{

    // Across these enums, the @JsonProperty on each constant sets the JSON text, not the value
    // field. Keep the two in step when adding constants. By default, Jackson rejects an incoming
    // string that matches no listed name.
    enum class RestrictionStatusEnum(val value: String) 
    {
        @JsonProperty("Restricted")
        RESTRICTED("Restricted"),
        @JsonProperty("NonRestricted")
        NON_RESTRICTED("NonRestricted")
    }

    enum class KycStatusEnum(val value: String) 
    {
        @JsonProperty("Verified")
        VERIFIED("Verified"),
        @JsonProperty("Unverified")
        UNVERIFIED("Unverified")
    }

    enum class AccountStatusEnum(val value: String) 
    {
        @JsonProperty("Full")
        FULL("Full"),
        @JsonProperty("Light")
        LIGHT("Light")
    }

    enum class BrandEnum(val value: String) 
    {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),
        @JsonProperty("Neteller")
        NETELLER("Neteller"),
        @JsonProperty("Binance")
        BINANCE("Binance"),
        @JsonProperty("FTX")
        FTX("FTX")
    }

    enum class CustomerTypeEnum(val value: String) 
    {
        @JsonProperty("Merchant")
        MERCHANT("Merchant"),
        @JsonProperty("Customer")
        CUSTOMER("Customer")
    }

    enum class EntityEnum(val value: String) 
    {
        @JsonProperty("Ltd")
        LTD("Ltd"),
        @JsonProperty("Inc")
        INC("Inc"),
        @JsonProperty("PPSL")
        PPSL("PPSL"),
        @JsonProperty("Other")
        OTHER("Other")
    }

    enum class CustomerLevelEnum(val value: String) 
    {
        @JsonProperty("Base")
        BASE("Base"),
        /**
         * This is serialized as the string "True", not as a JSON boolean.
         */
        @JsonProperty("True")
        TRUE("True")
    }

    enum class VipStatusEnum(val value: String) 
    {
        @JsonProperty("VIP")
        VIP("VIP"),
        @JsonProperty("Regular")
        REGULAR("Regular")
    }

    enum class VipLevelEnum(val value: String) 
    {
        @JsonProperty("Bronze")
        BRONZE("Bronze"),
        @JsonProperty("Silver")
        SILVER("Silver"),
        @JsonProperty("Gold")
        GOLD("Gold"),
        @JsonProperty("Diamond")
        DIAMOND("Diamond"),
        @JsonProperty("Bronzepro")
        BRONZEPRO("Bronzepro"),
        @JsonProperty("Exclusive")
        EXCLUSIVE("Exclusive"),
        /**
         * NONE is written as the string "None", which is distinct from a null vipLevel.
         */
        @JsonProperty("None")
        NONE("None")
    }

    
    // Every constructor property takes part in equality. List properties compare element by
    // element in order, and Date properties compare by their millisecond instant.
    override fun equals(other: Any?): Boolean 
    {
        if (this === other) return true
        // Comparing classes also returns false for a null or unrelated argument, which makes the
        // cast below succeed.
        if (javaClass != other?.javaClass) return false

        other as SignupUser

        if (userType != other.userType) return false
        if (customerType != other.customerType) return false
        if (brand != other.brand) return false
        if (entity != other.entity) return false
        if (signupTime != other.signupTime) return false
        if (signupDate != other.signupDate) return false
        if (accountAge != other.accountAge) return false
        if (accountStatus != other.accountStatus) return false
        if (signupAppName != other.signupAppName) return false
        if (signupAppVersion != other.signupAppVersion) return false
        if (signupUtmSource != other.signupUtmSource) return false
        if (signupUtmMedium != other.signupUtmMedium) return false
        if (signupUtmCampaign != other.signupUtmCampaign) return false
        if (signupSource != other.signupSource) return false
        if (accountCountry != other.accountCountry) return false
        if (accountRegion != other.accountRegion) return false
        if (accountLanguage != other.accountLanguage) return false
        if (customerAge != other.customerAge) return false
        if (referralType != other.referralType) return false
        if (kycStatus != other.kycStatus) return false
        if (customerLevel != other.customerLevel) return false
        if (vipStatus != other.vipStatus) return false
        if (vipLevel != other.vipLevel) return false
        if (restrictionStatus != other.restrictionStatus) return false
        if (restrictedActions != other.restrictedActions) return false
        if (restrictionReasons != other.restrictionReasons) return false
        if (restrictionsAppliedBy != other.restrictionsAppliedBy) return false
        if (hasVerifiedEmail != other.hasVerifiedEmail) return false
        if (hasVerifiedPhoneNum != other.hasVerifiedPhoneNum) return false
        if (hasPINSet != other.hasPINSet) return false
        if (hasCard != other.hasCard) return false
        if (hasBankAccount != other.hasBankAccount) return false
        if (hasPrePaidCard != other.hasPrePaidCard) return false
        if (hasMobileApp != other.hasMobileApp) return false
        if (isTest != other.isTest) return false
        if (isTruePlayer != other.isTruePlayer) return false
        if (isIndependent != other.isIndependent) return false
        if (isAdopted != other.isAdopted) return false
        if (firstFundingType != other.firstFundingType) return false
        if (firstFundingInstrument != other.firstFundingInstrument) return false
        if (firstUsageType != other.firstUsageType) return false
        if (firstUsageInstrument != other.firstUsageInstrument) return false
        if (hasDepositSession != other.hasDepositSession) return false
        if (hasDepositAttempt != other.hasDepositAttempt) return false
        if (hasDepositSuccess != other.hasDepositSuccess) return false
        if (hasEligibleDepositSuccess != other.hasEligibleDepositSuccess) return false

        return true
    }

    // This must cover exactly the properties compared in equals, so that equal objects always hash
    // alike. A null property contributes 0. Enum hash codes are identity based, so results are
    // only stable within one JVM run and shouldn't be stored.
    override fun hashCode(): Int 
    {
        var result = userType?.hashCode() ?: 0
        result = 31 * result + (customerType?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (entity?.hashCode() ?: 0)
        result = 31 * result + (signupTime?.hashCode() ?: 0)
        result = 31 * result + (signupDate?.hashCode() ?: 0)
        result = 31 * result + (accountAge?.hashCode() ?: 0)
        result = 31 * result + (accountStatus?.hashCode() ?: 0)
        result = 31 * result + (signupAppName?.hashCode() ?: 0)
        result = 31 * result + (signupAppVersion?.hashCode() ?: 0)
        result = 31 * result + (signupUtmSource?.hashCode() ?: 0)
        result = 31 * result + (signupUtmMedium?.hashCode() ?: 0)
        result = 31 * result + (signupUtmCampaign?.hashCode() ?: 0)
        result = 31 * result + (signupSource?.hashCode() ?: 0)
        result = 31 * result + (accountCountry?.hashCode() ?: 0)
        result = 31 * result + (accountRegion?.hashCode() ?: 0)
        result = 31 * result + (accountLanguage?.hashCode() ?: 0)
        // The boxed Int's own value serves as its hash, so customerAge 42 adds 42 at this step.
        result = 31 * result + (customerAge ?: 0)
        result = 31 * result + (referralType?.hashCode() ?: 0)
        result = 31 * result + (kycStatus?.hashCode() ?: 0)
        result = 31 * result + (customerLevel?.hashCode() ?: 0)
        result = 31 * result + (vipStatus?.hashCode() ?: 0)
        result = 31 * result + (vipLevel?.hashCode() ?: 0)
        result = 31 * result + (restrictionStatus?.hashCode() ?: 0)
        result = 31 * result + (restrictedActions?.hashCode() ?: 0)
        result = 31 * result + (restrictionReasons?.hashCode() ?: 0)
        result = 31 * result + (restrictionsAppliedBy?.hashCode() ?: 0)
        result = 31 * result + (hasVerifiedEmail?.hashCode() ?: 0)
        result = 31 * result + (hasVerifiedPhoneNum?.hashCode() ?: 0)
        result = 31 * result + (hasPINSet?.hashCode() ?: 0)
        result = 31 * result + (hasCard?.hashCode() ?: 0)
        result = 31 * result + (hasBankAccount?.hashCode() ?: 0)
        result = 31 * result + (hasPrePaidCard?.hashCode() ?: 0)
        result = 31 * result + (hasMobileApp?.hashCode() ?: 0)
        result = 31 * result + (isTest?.hashCode() ?: 0)
        result = 31 * result + (isTruePlayer?.hashCode() ?: 0)
        result = 31 * result + (isIndependent?.hashCode() ?: 0)
        result = 31 * result + (isAdopted?.hashCode() ?: 0)
        result = 31 * result + (firstFundingType?.hashCode() ?: 0)
        result = 31 * result + (firstFundingInstrument?.hashCode() ?: 0)
        result = 31 * result + (firstUsageType?.hashCode() ?: 0)
        result = 31 * result + (firstUsageInstrument?.hashCode() ?: 0)
        result = 31 * result + (hasDepositSession?.hashCode() ?: 0)
        result = 31 * result + (hasDepositAttempt?.hashCode() ?: 0)
        result = 31 * result + (hasDepositSuccess?.hashCode() ?: 0)
        result = 31 * result + (hasEligibleDepositSuccess?.hashCode() ?: 0)
        return result
    }
}
