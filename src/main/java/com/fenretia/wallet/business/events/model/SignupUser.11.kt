package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames
import java.util.Date

/**
 * These serialized names must stay identical to PROPERTY_NAMES; adding, renaming or removing a
 * property means editing both lists. "ut" is the only entry here with no constructor property of
 * its own.
 */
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
    "hasDepositSession",
    "hasDepositAttempt",
    "hasDepositSuccess",
    "hasEligibleDepositSuccess",
)
/**
 * Every field is nullable and has no default, so callers pass each one explicitly, null included.
 * Since they are constructor properties, all of them take part in the generated equals, hashCode
 * and copy.
 */
data class SignupUser(

    private var userType: String?,

    private var customerType: CustomerTypeEnum?,

    private var brand: BrandEnum?,

    private var entity: EntityEnum?,

    private var signupTime: Long?,

    private var signupDate: Date?,

    private var accountAge: Long?,

    private var accountStatus: AccountStatusEnum?,

    private var signupAppName: String?,

    private var signupAppVersion: String?,

    private var signupUtmSource: String?,

    private var signupUtmMedium: String?,

    private var signupUtmCampaign: String?,

    private var signupSource: String?,

    private var accountCountry: String?,

    private var accountRegion: String?,

    private var accountLanguage: String?,

    private var customerAge: Int?,

    private var referralType: ReferralType?,

    private var kycStatus: KycStatusEnum?,

    private var customerLevel: CustomerLevelEnum?,

    private var vipStatus: VipStatusEnum?,

    private var vipLevel: VipLevelEnum?,

    private var restrictionStatus: RestrictionStatusEnum?,

    private var restrictedActions: List<String>?,

    private var restrictionReasons: List<String>?,

    private var restrictionsAppliedBy: List<String>?,

    private var hasVerifiedEmail: Boolean?,

    private var hasVerifiedPhoneNum: Boolean?,

    private var hasPINSet: Boolean?,

    private var hasCard: Boolean?,

    private var hasBankAccount: Boolean?,

    private var hasPrePaidCard: Boolean?,

    private var hasMobileApp: Boolean?,

    private var isTest: Boolean?,

    private var isTruePlayer: Boolean?,

    private var isIndependent: Boolean?,

    private var isAdopted: Boolean?,

    private var firstFundingType: String?,

    private var firstFundingInstrument: String?,

    private var firstUsageType: String?,

    private var firstUsageInstrument: String?,

    private var hasDepositSession: Boolean?,

    private var hasDepositAttempt: Boolean?,

    private var hasDepositSuccess: Boolean?,

    private var hasEligibleDepositSuccess: Boolean?
) : UserData {

    // This is a Set, so a duplicated name would collapse silently and the size would no longer
    // match the annotation list above. It holds the same 47 names as @PropertyNames.
    companion object {
        // Serialized names of the properties of this model
        val PROPERTY_NAMES: Set<String> = setOf(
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
    }

    // In every enum below, each @PropertyKey string equals that constant's value, so renaming one
    // without the other would make the two disagree.
    enum class CustomerTypeEnum(val value: String) {
        @PropertyKey("Merchant")
        MERCHANT(value = "Merchant"),

        @PropertyKey("Customer")
        CUSTOMER(value = "Customer")
    }

    enum class BrandEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL(value = "Skrill"),

        @PropertyKey("Neteller")
        NETELLER(value = "Neteller"),

        @PropertyKey("Binance")
        BINANCE(value = "Binance"),

        @PropertyKey("FTX")
        FTX(value = "FTX")
    }

    enum class EntityEnum(val value: String) {
        @PropertyKey("Ltd")
        LTD(value = "Ltd"),

        @PropertyKey("Inc")
        INC(value = "Inc"),

        @PropertyKey("PPSL")
        PPSL(value = "PPSL"),

        @PropertyKey("Other")
        OTHER(value = "Other")
    }

    enum class AccountStatusEnum(val value: String) {
        @PropertyKey("Full")
        FULL(value = "Full"),

        @PropertyKey("Light")
        LIGHT(value = "Light")
    }

    enum class KycStatusEnum(val value: String) {
        @PropertyKey("Verified")
        VERIFIED(value = "Verified"),

        @PropertyKey("Unverified")
        UNVERIFIED(value = "Unverified")
    }

    enum class CustomerLevelEnum(val value: String) {
        @PropertyKey("Base")
        BASE(value = "Base"),

        /**
         * TRUE is a plain enum constant here, not the Boolean literal. It serializes as the string
         * "True".
         */
        @PropertyKey("True")
        TRUE(value = "True")
    }

    enum class VipStatusEnum(val value: String) {
        @PropertyKey("VIP")
        VIP(value = "VIP"),

        @PropertyKey("Regular")
        REGULAR(value = "Regular")
    }

    enum class VipLevelEnum(val value: String) {
        @PropertyKey("Bronze")
        BRONZE(value = "Bronze"),

        @PropertyKey("Silver")
        SILVER(value = "Silver"),

        @PropertyKey("Gold")
        GOLD(value = "Gold"),

        @PropertyKey("Diamond")
        DIAMOND(value = "Diamond"),

        @PropertyKey("Bronzepro")
        BRONZEPRO(value = "Bronzepro"),

        @PropertyKey("Exclusive")
        EXCLUSIVE(value = "Exclusive"),

        /**
         * NONE is a real level that is distinct from a null vipLevel, so a null field and NONE can
         * both occur.
         */
        @PropertyKey("None")
        NONE(value = "None")
    }

    enum class RestrictionStatusEnum(val value: String) {
        @PropertyKey("Restricted")
        RESTRICTED(value = "Restricted"),

        /**
         * The serialized key has no underscore, unlike the constant name.
         */
        @PropertyKey("NonRestricted")
        NON_RESTRICTED(value = "NonRestricted")
    }
}
