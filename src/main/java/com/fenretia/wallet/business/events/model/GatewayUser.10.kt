package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat as k
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2
import java.util.Date

/**
 * Every property declared below appears here under its own name and in the same order, so add a
 * property to this list when it is added below.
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
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields and copy() can change one without touching the rest. A null field is distinct from a
 * false or empty one; for example, hasCard = null is not the same as hasCard = false.
 */
data class GatewayUser(
    @w_2("userType") val userType: String? = null,
    /**
     * Merchant or Customer
     */

    @w_2("customerType") val customerType: CustomerTypeEnum? = null,
    /**
     * Neteller, Skrill, Binance, FTX etc.
     */

    @w_2("brand") val brand: BrandEnum? = null,
    /**
     * Ltd, Inc, PPSL Other
     */

    @w_2("entity") val entity: EntityEnum? = null,
    @w_2("signupTime") val signupTime: Long? = null,
    @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = k.Shape.STRING, timezone = "UTC")
    @w_2("signupDate")
    val signupDate: Date? = null,
    @w_2("accountAge") val accountAge: Long? = null,
    @w_2("accountStatus") val accountStatus: AccountStatusEnum? = null,
    /**
     * Identifies the app the signup is performed on.
     */

    @w_2("signupAppName") val signupAppName: String? = null,
    /**
     * Identifies the app version the signup is performed on.
     */

    @w_2("signupAppVersion") val signupAppVersion: String? = null,
    /**
     * If user has signup using utm params.
     */

    @w_2("signupUtmSource") val signupUtmSource: String? = null,
    @w_2("signupUtmMedium") val signupUtmMedium: String? = null,
    @w_2("signupUtmCampaign") val signupUtmCampaign: String? = null,
    @w_2("signupSource") val signupSource: String? = null,
    @w_2("accountCountry") val accountCountry: String? = null,
    @w_2("accountRegion") val accountRegion: String? = null,
    @w_2("accountLanguage") val accountLanguage: String? = null,
    /**
     * Age of merchant/consumer
     */

    @w_2("customerAge") val customerAge: Int? = null,
    /**
     * Referral info
     */

    @w_2("referralType") val referralType: ReferralType? = null,
    @w_2("kycStatus") val kycStatus: KycStatusEnum? = null,
    @w_2("customerLevel") val customerLevel: CustomerLevelEnum? = null,
    /**
     * VIP status of a user
     */

    @w_2("vipStatus") val vipStatus: VipStatusEnum? = null,
    /**
     * VIP level of a user.
     */

    @w_2("vipLevel") val vipLevel: VipLevelEnum? = null,
    /**
     * Identifies whether user is restricted or not
     */

    @w_2("restrictionStatus") val restrictionStatus: RestrictionStatusEnum? = null,
    /**
     * Actions which are restricted for this user.
     */

    @w_2("restrictedActions") val restrictedActions: List<String>? = null,
    /**
     * Reasons for user being restricted.
     */

    @w_2("restrictionReasons") val restrictionReasons: List<String>? = null,
    /**
     * Source which has inflicted a restriction on the user
     */

    @w_2("restrictionsAppliedBy") val restrictionsAppliedBy: List<String>? = null,
    @w_2("hasVerifiedEmail") val hasVerifiedEmail: Boolean? = null,
    @w_2("hasVerifiedPhoneNum") val hasVerifiedPhoneNum: Boolean? = null,
    @w_2("hasPINSet") val hasPINSet: Boolean? = null,
    /**
     * True or False for hasCard. Nullable, default null
     */

    @w_2("hasCard") val hasCard: Boolean? = null,
    /**
     * True or False for hasBankAccount. Nullable, default null
     */

    @w_2("hasBankAccount") val hasBankAccount: Boolean? = null,
    /**
     * True or False for hasPrePaidCard. Nullable, default null
     */

    @w_2("hasPrePaidCard") val hasPrePaidCard: Boolean? = null,
    @w_2("hasMobileApp") val hasMobileApp: Boolean? = null,
    /**
     * True, False
     */

    @w_2("isTest") val isTest: Boolean? = null,
    @w_2("isTruePlayer") val isTruePlayer: Boolean? = null,
    @w_2("isIndependent") val isIndependent: Boolean? = null,
    @w_2("isAdopted") val isAdopted: Boolean? = null,
    @w_2("firstFundingType") val firstFundingType: String? = null,
    @w_2("firstFundingInstrument") val firstFundingInstrument: String? = null,
    @w_2("firstUsageType") val firstUsageType: String? = null,
    @w_2("firstUsageInstrument") val firstUsageInstrument: String? = null,
    /**
     * 'True'/'False' Nullable, default null
     */

    @w_2("hasGwSession") val hasGwSession: Boolean? = null,
    /**
     * 'True'/'False' Nullable, default null
     */

    @w_2("hasGwPaymentAttempt") val hasGwPaymentAttempt: Boolean? = null,
    /**
     * 'True'/'False' Nullable, default null
     */

    @w_2("hasGwPaymentSuccess") val hasGwPaymentSuccess: Boolean? = null,
    /**
     * 'True'/'False' Nullable, default null
     */

    @w_2("hasGwGamingPaymentSuccess") val hasGwGamingPaymentSuccess: Boolean? =
            null,
    /**
     * 'True'/'False' Nullable, default null
     */

    @w_2("hasRememberMe") val hasRememberMe: Boolean? = null
) : UserData {
    // In each enum, the value and the w_2 string carry the same text, so change both together when
    // renaming or adding a constant.
    enum class AccountStatusEnum(val value: String) {
        @w_2("Full") FULL("Full"),
        @w_2("Light") LIGHT("Light")
    }

    enum class BrandEnum(val value: String) {
        @w_2("Skrill") SKRILL("Skrill"),
        @w_2("Neteller") NETELLER("Neteller"),
        @w_2("Binance") BINANCE("Binance"),
        @w_2("FTX") FTX("FTX")
    }

    enum class CustomerLevelEnum(val value: String) {
        @w_2("Base") BASE("Base"),
        /**
         * "True" here is a level name, not a Boolean; it does not relate to the Boolean flags such
         * as isTruePlayer.
         */
        @w_2("True") TRUE("True")
    }

    enum class CustomerTypeEnum(val value: String) {
        @w_2("Merchant") MERCHANT("Merchant"),
        @w_2("Customer") CUSTOMER("Customer")
    }

    enum class EntityEnum(val value: String) {
        @w_2("Ltd") LTD("Ltd"),
        @w_2("Inc") INC("Inc"),
        @w_2("PPSL") PPSL("PPSL"),
        @w_2("Other") OTHER("Other")
    }

    enum class KycStatusEnum(val value: String) {
        @w_2("Verified") VERIFIED("Verified"),
        @w_2("Unverified") UNVERIFIED("Unverified")
    }

    enum class RestrictionStatusEnum(val value: String) {
        @w_2("Restricted") RESTRICTED("Restricted"),
        /**
         * The text "NonRestricted" differs from the constant name NON_RESTRICTED, so use value
         * rather than name() when the text form is needed.
         */
        @w_2("NonRestricted") NON_RESTRICTED("NonRestricted")
    }

    // Ordinal comparisons follow this declaration order, which puts BRONZEPRO after DIAMOND, so
    // the ordinal is not an alphabetical order.
    enum class VipLevelEnum(val value: String) {
        @w_2("Bronze") BRONZE("Bronze"),
        @w_2("Silver") SILVER("Silver"),
        @w_2("Gold") GOLD("Gold"),
        @w_2("Diamond") DIAMOND("Diamond"),
        @w_2("Bronzepro") BRONZEPRO("Bronzepro"),
        @w_2("Exclusive") EXCLUSIVE("Exclusive"),
        /**
         * NONE is an explicit level, distinct from a vipLevel left as null.
         */
        @w_2("None") NONE("None")
    }

    enum class VipStatusEnum(val value: String) {
        /**
         * VipStatusEnum and VipLevelEnum are independent fields; nothing here forces REGULAR to
         * pair with NONE.
         */
        @w_2("VIP") VIP("VIP"),
        @w_2("Regular") REGULAR("Regular")
    }
}
