package com.fenretia.wallet.business.events.model

import java.util.Date
import com.fasterxml.jackson.annotation.JsonFormat as k
import com.fasterxml.jackson.annotation.JsonIgnore as o_2
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * This list names ut and then every property in declaration order. When adding a property, add it
 * here, give it a setProperty branch, and add it to PROPERTY_NAMES, or setProperty will ignore it.
 */
@y_2("ut", "userType", "customerType", "brand", "entity", "signupTime", "signupDate", "accountAge", "accountStatus", "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign", "signupSource", "accountCountry", "accountRegion", "accountLanguage", "customerAge", "referralType", "kycStatus", "customerLevel", "vipStatus", "vipLevel", "restrictionStatus", "restrictedActions", "restrictionReasons", "restrictionsAppliedBy", "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet", "hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp", "isTest", "isTruePlayer", "isIndependent", "isAdopted", "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument", "hasGwSession", "hasGwPaymentAttempt", "hasGwPaymentSuccess", "hasGwGamingPaymentSuccess", "hasRememberMe")
public class GatewayUser : UserData {

    public var userType: String? = null

    public var customerType: CustomerTypeEnum? = null

    public var brand: BrandEnum? = null

    public var entity: EntityEnum? = null

    /**
     * signupTime and signupDate are separate fields. Nothing here keeps them consistent with each
     * other.
     */
    public var signupTime: Long? = null

    public var signupDate: Date? = null

    public var accountAge: Long? = null

    public var accountStatus: AccountStatusEnum? = null

    public var signupAppName: String? = null

    public var signupAppVersion: String? = null

    public var signupUtmSource: String? = null

    public var signupUtmMedium: String? = null

    public var signupUtmCampaign: String? = null

    public var signupSource: String? = null

    public var accountCountry: String? = null

    public var accountRegion: String? = null

    public var accountLanguage: String? = null

    public var customerAge: Int? = null

    public var referralType: ReferralType? = null

    public var kycStatus: KycStatusEnum? = null

    public var customerLevel: CustomerLevelEnum? = null

    public var vipStatus: VipStatusEnum? = null

    public var vipLevel: VipLevelEnum? = null

    public var restrictionStatus: RestrictionStatusEnum? = null

    public var restrictedActions: List<String>? = null

    public var restrictionReasons: List<String>? = null

    public var restrictionsAppliedBy: List<String>? = null

    public var hasVerifiedEmail: Boolean? = null

    public var hasVerifiedPhoneNum: Boolean? = null

    public var hasPINSet: Boolean? = null

    public var hasCard: Boolean? = null

    public var hasBankAccount: Boolean? = null

    public var hasPrePaidCard: Boolean? = null

    public var hasMobileApp: Boolean? = null

    public var isTest: Boolean? = null

    public var isTruePlayer: Boolean? = null

    public var isIndependent: Boolean? = null

    public var isAdopted: Boolean? = null

    public var firstFundingType: String? = null

    public var firstFundingInstrument: String? = null

    public var firstUsageType: String? = null

    public var firstUsageInstrument: String? = null

    public var hasGwSession: Boolean? = null

    public var hasGwPaymentAttempt: Boolean? = null

    public var hasGwPaymentSuccess: Boolean? = null

    public var hasGwGamingPaymentSuccess: Boolean? = null

    public var hasRememberMe: Boolean? = null

    /**
     * No constructor or setProperty branch assigns ut. It must be set directly before it is read,
     * or the read throws UninitializedPropertyAccessException.
     */
    @w_2("ut")
    public override lateinit var ut: String

    /**
     * Each constructor fills the next field in declaration order on top of the previous one.
     * Fields past the last parameter, and everything from accountStatus on, stay null until set.
     */
    public constructor(@w_2("userType")
    userType: String?) {
        this.userType = userType
    }

    public constructor(@w_2("userType")
    userType: String?, @w_2("customerType")
    customerType: CustomerTypeEnum?) {
        this.userType = userType
        this.customerType = customerType
    }

    public constructor(@w_2("userType")
    userType: String?, @w_2("customerType")
    customerType: CustomerTypeEnum?, @w_2("brand")
    brand: BrandEnum?) {
        this.userType = userType
        this.customerType = customerType
        this.brand = brand
    }

    public constructor(@w_2("userType")
    userType: String?, @w_2("customerType")
    customerType: CustomerTypeEnum?, @w_2("brand")
    brand: BrandEnum?, @w_2("entity")
    entity: EntityEnum?) {
        this.userType = userType
        this.customerType = customerType
        this.brand = brand
        this.entity = entity
    }

    public constructor(@w_2("userType")
    userType: String?, @w_2("customerType")
    customerType: CustomerTypeEnum?, @w_2("brand")
    brand: BrandEnum?, @w_2("entity")
    entity: EntityEnum?, @w_2("signupTime")
    signupTime: Long?) {
        this.userType = userType
        this.customerType = customerType
        this.brand = brand
        this.entity = entity
        this.signupTime = signupTime
    }

    /**
     * The pattern gives millisecond precision and an X zone offset. With the zone fixed to UTC,
     * that offset is written as Z. Both signupDate constructors carry the same pattern and zone,
     * so change them together.
     */
    public constructor(@w_2("userType")
    userType: String?, @w_2("customerType")
    customerType: CustomerTypeEnum?, @w_2("brand")
    brand: BrandEnum?, @w_2("entity")
    entity: EntityEnum?, @w_2("signupTime")
    signupTime: Long?,
            @w_2("signupDate")
    @k(shape = k.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", timezone = "UTC")
    signupDate: Date?) {
        this.userType = userType
        this.customerType = customerType
        this.brand = brand
        this.entity = entity
        this.signupTime = signupTime
        this.signupDate = signupDate
    }

    public constructor(@w_2("userType")
    userType: String?, @w_2("customerType")
    customerType: CustomerTypeEnum?, @w_2("brand")
    brand: BrandEnum?, @w_2("entity")
    entity: EntityEnum?, @w_2("signupTime")
    signupTime: Long?,
            @w_2("signupDate")
    @k(shape = k.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", timezone = "UTC")
    signupDate: Date?, @w_2("accountAge")
    accountAge: Long?) {
        this.userType = userType
        this.customerType = customerType
        this.brand = brand
        this.entity = entity
        this.signupTime = signupTime
        this.signupDate = signupDate
        this.accountAge = accountAge
    }

    // Known property names with a value of the wrong type are silently ignored.
    @o_2
    public override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped along with unknown names, so setProperty can set a field but
        // never clear it back to null. A name that passes this check but has no branch below also
        // changes nothing.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                "userType" -> {
                    if (value is String) userType = value
                }

                "customerType" -> {
                    if (value is CustomerTypeEnum) customerType = value
                }

                "brand" -> {
                    if (value is BrandEnum) brand = value
                }

                "entity" -> {
                    if (value is EntityEnum) entity = value
                }

                "signupTime" -> {
                    // The check is for an exact Long, so a boxed Int is dropped. For example,
                    // setProperty("signupTime", 5) leaves the field unchanged, while 5L is stored.
                    // accountAge behaves the same way.
                    if (value is Long) signupTime = value
                }

                "signupDate" -> {
                    if (value is Date) signupDate = value
                }

                "accountAge" -> {
                    if (value is Long) accountAge = value
                }

                "accountStatus" -> {
                    if (value is AccountStatusEnum) accountStatus = value
                }

                "signupAppName" -> {
                    if (value is String) signupAppName = value
                }

                "signupAppVersion" -> {
                    if (value is String) signupAppVersion = value
                }

                "signupUtmSource" -> {
                    if (value is String) signupUtmSource = value
                }

                "signupUtmMedium" -> {
                    if (value is String) signupUtmMedium = value
                }

                "signupUtmCampaign" -> {
                    if (value is String) signupUtmCampaign = value
                }

                "signupSource" -> {
                    if (value is String) signupSource = value
                }

                "accountCountry" -> {
                    if (value is String) accountCountry = value
                }

                "accountRegion" -> {
                    if (value is String) accountRegion = value
                }

                "accountLanguage" -> {
                    if (value is String) accountLanguage = value
                }

                "customerAge" -> {
                    // The reverse of signupTime: customerAge needs an Int, so a Long such as 30L
                    // is dropped.
                    if (value is Int) customerAge = value
                }

                "referralType" -> {
                    if (value is ReferralType) referralType = value
                }

                "kycStatus" -> {
                    if (value is KycStatusEnum) kycStatus = value
                }

                "customerLevel" -> {
                    if (value is CustomerLevelEnum) customerLevel = value
                }

                "vipStatus" -> {
                    if (value is VipStatusEnum) vipStatus = value
                }

                "vipLevel" -> {
                    if (value is VipLevelEnum) vipLevel = value
                }

                "restrictionStatus" -> {
                    if (value is RestrictionStatusEnum) restrictionStatus = value
                }

                "restrictedActions" -> {
                    // Only the container is checked. The elements are taken as String without
                    // inspection, so a list holding other types is stored anyway and fails only
                    // where an element is read as a String. The same holds for the two list
                    // branches below.
                    if (value is List<*>) restrictedActions = value as List<String>
                }

                "restrictionReasons" -> {
                    if (value is List<*>) restrictionReasons = value as List<String>
                }

                "restrictionsAppliedBy" -> {
                    if (value is List<*>) restrictionsAppliedBy = value as List<String>
                }

                "hasVerifiedEmail" -> {
                    if (value is Boolean) hasVerifiedEmail = value
                }

                "hasVerifiedPhoneNum" -> {
                    if (value is Boolean) hasVerifiedPhoneNum = value
                }

                "hasPINSet" -> {
                    if (value is Boolean) hasPINSet = value
                }

                "hasCard" -> {
                    if (value is Boolean) hasCard = value
                }

                "hasBankAccount" -> {
                    if (value is Boolean) hasBankAccount = value
                }

                "hasPrePaidCard" -> {
                    if (value is Boolean) hasPrePaidCard = value
                }

                "hasMobileApp" -> {
                    if (value is Boolean) hasMobileApp = value
                }

                "isTest" -> {
                    if (value is Boolean) isTest = value
                }

                "isTruePlayer" -> {
                    if (value is Boolean) isTruePlayer = value
                }

                "isIndependent" -> {
                    if (value is Boolean) isIndependent = value
                }

                "isAdopted" -> {
                    if (value is Boolean) isAdopted = value
                }

                "firstFundingType" -> {
                    if (value is String) firstFundingType = value
                }

                "firstFundingInstrument" -> {
                    if (value is String) firstFundingInstrument = value
                }

                "firstUsageType" -> {
                    if (value is String) firstUsageType = value
                }

                "firstUsageInstrument" -> {
                    if (value is String) firstUsageInstrument = value
                }

                "hasGwSession" -> {
                    if (value is Boolean) hasGwSession = value
                }

                "hasGwPaymentAttempt" -> {
                    if (value is Boolean) hasGwPaymentAttempt = value
                }

                "hasGwPaymentSuccess" -> {
                    if (value is Boolean) hasGwPaymentSuccess = value
                }

                "hasGwGamingPaymentSuccess" -> {
                    if (value is Boolean) hasGwGamingPaymentSuccess = value
                }

                "hasRememberMe" -> {
                    if (value is Boolean) hasRememberMe = value
                }
            }
        }
    }

    /**
     * Each constant's string argument repeats the annotation value above it. Keep the two
     * identical when renaming, because they are declared independently.
     */
    public enum class CustomerTypeEnum(
        public val `value`: String
    ) {
        @w_2("Merchant")
        MERCHANT("Merchant"),
        @w_2("Customer")
        CUSTOMER("Customer"),
        ;
    }

    public enum class BrandEnum(
        public val `value`: String
    ) {
        @w_2("Skrill")
        SKRILL("Skrill"),
        @w_2("Neteller")
        NETELLER("Neteller"),
        @w_2("Binance")
        BINANCE("Binance"),
        /**
         * Removing or renaming a constant changes which string values an enum-typed field can
         * hold. setProperty only accepts instances of these enums.
         */
        @w_2("FTX")
        FTX("FTX"),
        ;
    }

    public enum class AccountStatusEnum(
        public val `value`: String
    ) {
        @w_2("Full")
        FULL("Full"),
        @w_2("Light")
        LIGHT("Light"),
        ;
    }

    public enum class CustomerLevelEnum(
        public val `value`: String
    ) {
        @w_2("Base")
        BASE("Base"),
        /**
         * TRUE is an ordinary constant whose value is the string "True", not a boolean.
         */
        @w_2("True")
        TRUE("True"),
        ;
    }
}
