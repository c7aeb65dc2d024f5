package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat as k
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2
import java.util.Date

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
  "hasRememberMe",
)
class GatewayUser @JvmOverloads constructor(

  @w_2("userType")
  private var userType: String?,

  @w_2("customerType")
  private val customerType: CustomerTypeEnum?,

  @w_2("brand")
  private val brand: BrandEnum?,

  @w_2("entity")
  private val entity: EntityEnum?,

  @w_2("signupTime")
  private val signupTime: Long?,

  @w_2("signupDate")
  @k(
    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
    shape = k.Shape.STRING,
    timezone = "UTC"
    )
  private val signupDate: Date?,

  @w_2("accountAge")
  private val accountAge: Long?,

  @w_2("accountStatus")
  private val accountStatus: AccountStatusEnum?,

  @w_2("signupAppName")
  private val signupAppName: String?,

  @w_2("signupAppVersion")
  private val signupAppVersion: String?,

  @w_2("signupUtmSource")
  private val signupUtmSource: String?,

  @w_2("signupUtmMedium")
  private val signupUtmMedium: String?,

  @w_2("signupUtmCampaign")
  private val signupUtmCampaign: String?,

  @w_2("signupSource")
  private val signupSource: String?,

  @w_2("accountCountry")
  private val accountCountry: String?,

  @w_2("accountRegion")
  private val accountRegion: String?,

  @w_2("accountLanguage")
  private val accountLanguage: String?,

  @w_2("customerAge")
  private val customerAge: Int?,

  @w_2("referralType")
  private val referralType: ReferralType?,

  @w_2("kycStatus")
  private val kycStatus: KycStatusEnum?,

  @w_2("customerLevel")
  private val customerLevel: CustomerLevelEnum?,

  @w_2("vipStatus")
  private val vipStatus: VipStatusEnum?,

  @w_2("vipLevel")
  private val vipLevel: VipLevelEnum?,

  @w_2("restrictionStatus")
  private val restrictionStatus: RestrictionStatusEnum?,

  @w_2("restrictedActions")
  private val restrictedActions: List<String>?,

  @w_2("restrictionReasons")
  private val restrictionReasons: List<String>?,

  @w_2("restrictionsAppliedBy")
  private val restrictionsAppliedBy: List<String>?,

  @w_2("hasVerifiedEmail")
  private val hasVerifiedEmail: Boolean?,

  @w_2("hasVerifiedPhoneNum")
  private val hasVerifiedPhoneNum: Boolean?,

  @w_2("hasPINSet")
  private val hasPINSet: Boolean?,

  @w_2("hasCard")
  private val hasCard: Boolean?,

  @w_2("hasBankAccount")
  private val hasBankAccount: Boolean?,

  @w_2("hasPrePaidCard")
  private val hasPrePaidCard: Boolean?,

  @w_2("hasMobileApp")
  private val hasMobileApp: Boolean?,

  @w_2("isTest")
  private val isTest: Boolean?,

  @w_2("isTruePlayer")
  private val isTruePlayer: Boolean?,

  @w_2("isIndependent")
  private val isIndependent: Boolean?,

  @w_2("isAdopted")
  private val isAdopted: Boolean?,

  @w_2("firstFundingType")
  private val firstFundingType: String?,

  @w_2("firstFundingInstrument")
  private val firstFundingInstrument: String?,

  @w_2("firstUsageType")
  private val firstUsageType: String?,

  @w_2("firstUsageInstrument")
  private val firstUsageInstrument: String?,

  @w_2("hasGwSession")
  private val hasGwSession: Boolean?,

  @w_2("hasGwPaymentAttempt")
  private val hasGwPaymentAttempt: Boolean?,

  @w_2("hasGwPaymentSuccess")
  private val hasGwPaymentSuccess: Boolean?,

  @w_2("hasGwGamingPaymentSuccess")
  private val hasGwGamingPaymentSuccess: Boolean? = null,

  @w_2("hasRememberMe")
  private val hasRememberMe: Boolean? = null
) : UserData {

  // Non-nullable type marker holding the class name
  @w_2("ut")
  val ut: String = "GatewayUser"

  // In every enum below, the @w_2 string on a constant matches its value, so both spellings must
  // be changed together.
  @Suppress("unused")
  enum class CustomerTypeEnum(val value: String) {
    @w_2("Merchant")
    MERCHANT("Merchant"),

    @w_2("Customer")
    CUSTOMER("Customer")
  }

  @Suppress("unused")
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

  @Suppress("unused")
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

  @Suppress("unused")
  enum class AccountStatusEnum(val value: String) {
    @w_2("Full")
    FULL("Full"),

    @w_2("Light")
    LIGHT("Light")
  }

  @Suppress("unused")
  enum class VipStatusEnum(val value: String) {
    @w_2("VIP")
    VIP("VIP"),

    @w_2("Regular")
    REGULAR("Regular")
  }

  @Suppress("unused")
  enum class KycStatusEnum(val value: String) {
    @w_2("Verified")
    VERIFIED("Verified"),

    @w_2("Unverified")
    UNVERIFIED("Unverified")
  }

  @Suppress("unused")
  enum class CustomerLevelEnum(val value: String) {
    @w_2("Base")
    BASE("Base"),

    /**
     * TRUE is a level named "True", a plain string, not a Boolean flag.
     */
    @w_2("True")
    TRUE("True")
  }

  @Suppress("unused")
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
     * NONE is a real level, distinct from a null vipLevel, which leaves the level unset.
     */
    @w_2("None")
    NONE("None")
  }

  @Suppress("unused")
  enum class RestrictionStatusEnum(val value: String) {
    @w_2("Restricted")
    RESTRICTED("Restricted"),

    @w_2("NonRestricted")
    NON_RESTRICTED("NonRestricted")
  }
}
