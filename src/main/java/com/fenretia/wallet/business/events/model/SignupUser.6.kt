package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.`annotation`.JsonFormat
import com.fasterxml.jackson.`annotation`.JsonProperty
import com.fasterxml.jackson.`annotation`.JsonPropertyOrder
import java.util.Date

/**
 * Fixes the key order Jackson writes. Names listed here without a matching property add no keys.
 */
@JsonPropertyOrder("ut", "userType", "customerType", "brand", "entity", "signupTime", "signupDate", "accountAge", "accountStatus", "signupAppName", "signupAppVersion", "signupUtmSource", "signupUtmMedium", "signupUtmCampaign", "signupSource", "accountCountry", "accountRegion", "accountLanguage", "customerAge", "referralType", "kycStatus", "customerLevel", "vipStatus", "vipLevel", "restrictionStatus", "restrictedActions", "restrictionReasons", "restrictionsAppliedBy", "hasVerifiedEmail", "hasVerifiedPhoneNum", "hasPINSet", "hasCard", "hasBankAccount", "hasPrePaidCard", "hasMobileApp", "isTest", "isTruePlayer", "isIndependent", "isAdopted", "firstFundingType", "firstFundingInstrument", "firstUsageType", "firstUsageInstrument", "hasDepositSession", "hasDepositAttempt", "hasDepositSuccess" , "hasEligibleDepositSuccess")
public data class SignupUser
/**
 * Every parameter defaults to null, so Java callers get one constructor per leading prefix of
 * arguments, and unspecified fields stay null. signupDate is written as a UTC string with
 * milliseconds. For example, 12:05:09.007 UTC ends in "T12:05:09.007Z", because pattern X prints Z
 * for a zero offset.
 */
@JvmOverloads
public constructor(
    @param:JsonProperty("userType")
    public override val userType: String? = null,
    @param:JsonProperty("customerType")
    public override val customerType: CustomerTypeEnum? = null,
    @param:JsonProperty("brand")
    public override val brand: BrandEnum? = null,
    @param:JsonProperty("entity")
    public override val entity: EntityEnum? = null,
    @param:JsonProperty("signupTime")
    public val signupTime: Long? = null,
    @param:JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", shape = JsonFormat.Shape.STRING, timezone
            = "UTC")
    @param:JsonProperty("signupDate")
    public val signupDate: Date? = null,
    @param:JsonProperty("accountAge")
    public val accountAge: Long? = null,
    @param:JsonProperty("accountStatus")
    public val accountStatus: AccountStatusEnum? = null,
    @param:JsonProperty("signupAppName")
    public val signupAppName: String? = null,
    @param:JsonProperty("signupAppVersion")
    public val signupAppVersion: String? = null,
    @param:JsonProperty("signupUtmSource")
    public override val signupUtmSource: String? = null,
    @param:JsonProperty("signupUtmMedium")
    public override val signupUtmMedium: String? = null,
    @param:JsonProperty("signupUtmCampaign")
    public override val signupUtmCampaign: String? = null,
    @param:JsonProperty("signupSource")
    public val signupSource: String? = null,
    @param:JsonProperty("accountCountry")
    public override val accountCountry: String? = null,
    @param:JsonProperty("accountRegion")
    public override val accountRegion: String? = null,
    @param:JsonProperty("accountLanguage")
    public val accountLanguage: String? = null,
    @param:JsonProperty("customerAge")
    public val customerAge: Int? = null,
    @param:JsonProperty("referralType")
    public val referralType: ReferralType? = null,
    @param:JsonProperty("kycStatus")
    public override val kycStatus: KycStatusEnum? = null,
    @param:JsonProperty("customerLevel")
    public override val customerLevel: CustomerLevelEnum? = null,
    @param:JsonProperty("vipStatus")
    public override val vipStatus: VipStatusEnum? = null,
    @param:JsonProperty("vipLevel")
    public override val vipLevel: VipLevelEnum? = null,
    @param:JsonProperty("restrictionStatus")
    public override val restrictionStatus: RestrictionStatusEnum? = null,
    @param:JsonProperty("restrictedActions")
    public override val restrictedActions: List<String>? = null,
    @param:JsonProperty("restrictionReasons")
    public override val restrictionReasons: List<String>? = null,
    @param:JsonProperty("restrictionsAppliedBy")
    public override val restrictionsAppliedBy: List<String>? = null,
    @param:JsonProperty("hasVerifiedEmail")
    public override val hasVerifiedEmail: Boolean? = null,
    @param:JsonProperty("hasVerifiedPhoneNum")
    public override val hasVerifiedPhoneNum: Boolean? = null,
    @param:JsonProperty("hasPINSet")
    public val hasPINSet: Boolean? = null,
    @param:JsonProperty("hasCard")
    public val hasCard: Boolean? = null,
    @param:JsonProperty("hasBankAccount")
    public val hasBankAccount: Boolean? = null,
    @param:JsonProperty("hasPrePaidCard")
    public val hasPrePaidCard: Boolean? = null,
) : UserData {
	// In each enum below, the @JsonProperty on a constant sets the JSON string that Jackson reads
	// and writes in place of the constant name. By default Jackson rejects any other string on
	// read. `value` must match that annotation, or code using `value` will disagree with the JSON.
	public enum class RestrictionStatusEnum(public val `value`: String) {
    	@JsonProperty("Restricted")
    	RESTRICTED("Restricted"),
    	@JsonProperty("NonRestricted")
    	NON_RESTRICTED("NonRestricted"),
	}

	// Values are case-sensitive: "merchant" does not map to MERCHANT.
	public enum class CustomerTypeEnum(public val `value`: String) {
    	@JsonProperty("Merchant")
    	MERCHANT("Merchant"),
    	@JsonProperty("Customer")
    	CUSTOMER("Customer"),
	}

	public enum class EntityEnum(public val `value`: String) {
    	@JsonProperty("Ltd")
    	LTD("Ltd"),
    	@JsonProperty("Inc")
    	INC("Inc"),
    	@JsonProperty("PPSL")
    	PPSL("PPSL"),
    	@JsonProperty("Other")
    	OTHER("Other"),
	}

	// Only these four names are accepted on read. Adding a brand needs a new constant with its
	// @JsonProperty.
	public enum class BrandEnum(public val `value`: String) {
    	@JsonProperty("Skrill")
    	SKRILL("Skrill"),
    	@JsonProperty("Neteller")
    	NETELLER("Neteller"),
    	@JsonProperty("Binance")
    	BINANCE("Binance"),
    	@JsonProperty("FTX")
    	FTX("FTX"),
	}

	public enum class KycStatusEnum(public val `value`: String) {
    	@JsonProperty("Verified")
    	VERIFIED("Verified"),
    	@JsonProperty("Unverified")
    	UNVERIFIED("Unverified"),
	}

	public enum class AccountStatusEnum(public val `value`: String) {
    	@JsonProperty("Full")
    	FULL("Full"),
    	@JsonProperty("Light")
    	LIGHT("Light"),
	}

	// "True" is a level name sent as a JSON string, not a boolean.
	public enum class CustomerLevelEnum(public val `value`: String) {
    	@JsonProperty("Base")
    	BASE("Base"),
    	/**
    	 * Writes the string "True", never the literal true.
    	 */
    	@JsonProperty("True")
    	TRUE("True"),
	}

	public enum class VipStatusEnum(public val `value`: String) {
    	@JsonProperty("VIP")
    	VIP("VIP"),
    	@JsonProperty("Regular")
    	REGULAR("Regular"),
	}

	// Constant order is not a ranking. Jackson uses the annotated strings, not ordinals.
	public enum class VipLevelEnum(public val `value`: String) {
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
    	 * NONE is an explicit level, distinct from vipLevel being null.
    	 */
    	@JsonProperty("None")
    	NONE("None"),
	}
}
