/*
 * Models the payload of one event as a mutable record of 49 nullable fields plus an en name that
 * starts as NAME. Jackson annotations map each field to a key held in the companion constants, and
 * @JsonPropertyOrder fixes the key order. Code that works with keys rather than types uses
 * getProperty and setProperty, both gated by PROPERTY_NAMES. The 18 private fields are reached
 * through named setters, the constructor or setProperty. equals, hashCode and toString are written
 * by hand over the constructor fields and leave en out. No call order is required: every payload
 * field starts null and any of them may be set at any time.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore

@JsonPropertyOrder(value = [
	"en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass",
	"merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected",
	"wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
	"isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe",
	"loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
	"gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded", "isRenneNixMobile", "errorMessage"
])
/**
 * Payload for the "RenneNixAdditionFailure" event. Every field starts as null and has a
 * private or no public setter, so values can only be set from inside this class.
 */
data class RenneNixAdditionFailure @JvmOverloads constructor(

	/**
	 * Gateway Session ID
	 */
	// Null means the property was not set. All payload fields share this rule, so readers must
	// handle null for every field.
	@JsonProperty(P_GW_SESSION_ID)
	var gwSessionId: String? = null,

	/**
	 * Source of the Gateway
	 */
	@JsonProperty(P_GW_SOURCE)
	var gwSource: GwSourceEnum? = null,

	/**
	 * Trusted merchant ID
	 */
	@JsonProperty(P_MERCHANT_ID)
	var merchantId: String? = null,

	/**
	 * Trusted merchant group ID
	 */
	@JsonProperty(P_MERCHANT_GROUP_ID)
	var merchantGroupId: String? = null,

	/**
	 * Trusted merchant group name
	 */
	@JsonProperty(P_MERCHANT_GROUP_NAME)
	var merchantGroupName: String? = null,

	/**
	 * Country of the merchant
	 */
	@JsonProperty(P_MERCHANT_COUNTRY)
	var merchantCountry: String? = null,

	/**
	 * Legal entity the merchant belongs to
	 */
	@JsonProperty(P_MERCHANT_ENTITY)
	var merchantEntity: MerchantEntity? = null,

	/**
	 * The group classification the merchant is part of
	 */
	@JsonProperty(P_MERCHANT_GROUP_CLASS)
	var merchantGroupClass: String? = null,

	/**
	 * The group sub category classification the merchant is part of
	 */
	@JsonProperty(P_MERCHANT_GROUP_SUB_CLASS)
	var merchantGroupSubClass: String? = null,

	/**
	 * Has WCO enabled
	 * True/False
	 */
	@JsonProperty(P_MERCHANT_HAS_WCO)
	var merchantHasWco: Boolean? = null,

	/**
	 * Has QCO enabled
	 * true/false
	 */
	@JsonProperty(P_MERCHANT_HAS_QCO)
	var merchantHasQco: Boolean? = null,

	/**
	 * Amount to deposit
	 */
	@JsonProperty(P_AMOUNT)
	var amount: Double? = null,

	/**
	 * Payment currency
	 */
	@JsonProperty(P_CURRENCY)
	var currency: Currency? = null,

	/**
	 * Amount to deposit in EUR
	 */
	@JsonProperty(P_AMOUNT_EUR)
	var amountEur: Double? = null,

	/**
	 * Client Country / Shopper Country
	 */
	@JsonProperty(P_IP_COUNTRY)
	var ipCountry: String? = null,

	/**
	 * Denotes which screen the user chose to select the payment option
	 */
	@JsonProperty(P_GW_LOAD_SCREEN)
	var gwLoadScreen: String? = null,

	/**
	 * Gateway optimization Enabled type
	 */
	// Fully private with no getter. Its value is reachable from outside only through serialization
	// or its componentN accessor.
	@JsonProperty(P_QCO_GATEWAY_TYPE)
	private var qcoGatewayType: String? = null,

	/**
	 * List of enabled payment option
	 */
	@JsonProperty(P_QCO_PAYMENT_OPTIONS)
	private var qcoPaymentOptions: List<String>? = null,

	/**
	 * List of payment option fetch in WCO API
	 */
	@JsonProperty(P_WCO_PAYMENT_OPTIONS)
	private var wcoPaymentOptions: List<String>? = null,

	/**
	 * Selected Payment option
	 */
	@JsonProperty(P_WCO_OPTION_SELECTED)
	private var wcoOptionSelected: String? = null,

	/**
	 * List of payment option login source
	 */
	@JsonProperty(P_WCO_LOGIN_OPTIONS)
	private var wcoLoginOptions: List<String>? = null,

	/**
	 * Total balance available in the account in EUR
	 */
	@JsonProperty(P_TOTAL_BALANCE_E_U_R)
	private var totalBalanceEUR: Double? = null,

	/**
	 * Sum of all active fiat balance accepted by the merchant
	 */
	@JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
	var acceptedBalanceEUR: Double? = null,

	/**
	 * Is the total balance sufficient
	 */
	@JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT)
	private var isTotalBalanceSufficient: Boolean? = null,

	/**
	 * Is the accepted balance sufficient
	 */
	@JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
	private var isAcceptedBalanceSufficient: Boolean? = null,

	/**
	 * Is the accepted balance in the same currency sufficient
	 */
	@JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
	private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

	/**
	 * Is fast lane enabled for the transaction
	 */
	@JsonProperty(P_IS_FAST_LANE)
	private var isFastLane: Boolean? = null,

	/**
	 * Was fast lane initially enabled for the transaction
	 */
	@JsonProperty(P_IS_INITIAL_FAST_LANE)
	private var isInitialFastLane: Boolean? = null,

	/**
	 * Is the shopper redirected straight through to the payment provider
	 */
	@JsonProperty(P_IS_STRAIGHT_THROUGH_REDIRECT)
	private var isStraightThroughRedirect: Boolean? = null,

	/**
	 * Does the user has more than one Multicurrency account
	 * true/false
	 */
	@JsonProperty(P_HAS_MULTI_CURRENCY)
	var hasMultiCurrency: Boolean? = null,

	/**
	 * Does the user has a Fiat balance
	 */
	@JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE)
	var hasActiveFiatBalance: Boolean? = null,

	/**
	 * Does the user has a crypto balance
	 */
	@JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE)
	var hasActiveCryptoBalance: Boolean? = null,

	/**
	 * Keep me signed in checkbox present in gateway login page
	 */
	@JsonProperty(P_IS_REMEMBER_ME)
	private var isRememberMe: Boolean? = null,

	/**
	 * Login ID of the customer
	 */
	@JsonProperty(P_LOGIN_ID)
	var loginId: String? = null,

	/**
	 * Gateway checkout type
	 */
	@JsonProperty(P_GW_CHECKOUT_TYPE)
	var gwCheckoutType: GwCheckoutTypeEnum? = null,

	/**
	 * Available/ Enabled payment options
	 */
	@JsonProperty(P_PAYMENT_OPTIONS)
	var paymentOptions: List<String>? = null,

	/**
	 * Selected payment instrument
	 */
	@JsonProperty(P_PAYMENT_INSTRUMENT)
	var paymentInstrument: String? = null,

	/**
	 * Instrument type of the selected instrument
	 */
	@JsonProperty(P_INSTRUMENT_TYPE)
	var instrumentType: InstrumentTypeEnum? = null,

	/**
	 * Currency of the selected balance
	 */
	@JsonProperty(P_BALANCE_CURRENCY)
	var balanceCurrency: Currency? = null,

	/**
	 * Is recurring billing enabled
	 */
	@JsonProperty(P_IS_RECURRING_BILLING)
	private var isRecurringBilling: Boolean? = null,

	/**
	 * Does the user have a saved instrument
	 */
	@JsonProperty(P_HAS_SAVED_INSTRUMENT)
	var hasSavedInstrument: Boolean? = null,

	/**
	 * Does the user have an active instrument
	 */
	@JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
	var hasActiveInstrument: Boolean? = null,

	/**
	 * Gateway payment session ID
	 */
	@JsonProperty(P_GW_PAYMENT_SESSION_ID)
	var gwPaymentSessionId: String? = null,

	/**
	 * Is the payment a third party redirect
	 */
	@JsonProperty(P_IS_THIRD_PARTY_REDIRECT)
	private var isThirdPartyRedirect: Boolean? = null,

	/**
	 * Name of the bank
	 */
	@JsonProperty(P_BANK_NAME)
	var bankName: String? = null,

	/**
	 * Slip ID of the selected bank
	 */
	@JsonProperty(P_SLIP_ID)
	private var slipId: String? = null,

	/**
	 * Is the gateway loaded in iframe or not
	 */
	@JsonProperty(P_IS_IFRAME_EMBEDDED)
	private var isIframeEmbedded: Boolean? = null,

	/**
	 * To indicate if device is Mobile or PC
	 */
	@JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE)
	private var isRenneNixMobile: Boolean? = null,

	/**
	 * Error message
	 */
	@JsonProperty(P_ERROR_MESSAGE)
	var errorMessage: String? = null
) : EventData
{
	// Holds the event name, the wire-key constants and the key set shared by getProperty,
	// setProperty and propertyNames; it keeps no per-instance state.
	companion object 
	{
		// In this class it serves as the starting value of en. It is not a payload key and is
		// absent from PROPERTY_NAMES.
		const val NAME: String = "RenneNixAdditionFailure"

		// These strings are the wire keys. Renaming one changes the emitted key and must be
		// matched in @JsonPropertyOrder and in PROPERTY_NAMES, which are not built from these
		// constants.
		const val P_GW_SESSION_ID = "gwSessionId"
		const val P_GW_SOURCE = "gwSource"
		const val P_MERCHANT_ID = "merchantId"
		const val P_MERCHANT_GROUP_ID = "merchantGroupId"
		const val P_MERCHANT_GROUP_NAME = "merchantGroupName"
		const val P_MERCHANT_COUNTRY = "merchantCountry"
		const val P_MERCHANT_ENTITY = "merchantEntity"
		const val P_MERCHANT_GROUP_CLASS = "merchantGroupClass"
		const val P_MERCHANT_GROUP_SUB_CLASS = "merchantGroupSubClass"
		const val P_MERCHANT_HAS_WCO = "merchantHasWco"
		const val P_MERCHANT_HAS_QCO = "merchantHasQco"
		const val P_AMOUNT = "amount"
		const val P_CURRENCY = "currency"
		const val P_AMOUNT_EUR = "amountEur"
		const val P_IP_COUNTRY = "ipCountry"
		const val P_GW_LOAD_SCREEN = "gwLoadScreen"
		const val P_QCO_GATEWAY_TYPE = "qcoGatewayType"
		const val P_QCO_PAYMENT_OPTIONS = "qcoPaymentOptions"
		const val P_WCO_PAYMENT_OPTIONS = "wcoPaymentOptions"
		const val P_WCO_OPTION_SELECTED = "wcoOptionSelected"
		const val P_WCO_LOGIN_OPTIONS = "wcoLoginOptions"
		// The constant name splits EUR into E_U_R, but the key it holds keeps the field's
		// spelling, totalBalanceEUR; P_ACCEPTED_BALANCE_E_U_R below works the same way.
		const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
		const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
		const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
		const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
		const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
		const val P_IS_FAST_LANE = "isFastLane"
		const val P_IS_INITIAL_FAST_LANE = "isInitialFastLane"
		const val P_IS_STRAIGHT_THROUGH_REDIRECT = "isStraightThroughRedirect"
		const val P_HAS_MULTI_CURRENCY = "hasMultiCurrency"
		const val P_HAS_ACTIVE_FIAT_BALANCE = "hasActiveFiatBalance"
		const val P_HAS_ACTIVE_CRYPTO_BALANCE = "hasActiveCryptoBalance"
		const val P_IS_REMEMBER_ME = "isRememberMe"
		const val P_LOGIN_ID = "loginId"
		const val P_GW_CHECKOUT_TYPE = "gwCheckoutType"
		const val P_PAYMENT_OPTIONS = "paymentOptions"
		const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
		const val P_INSTRUMENT_TYPE = "instrumentType"
		const val P_BALANCE_CURRENCY = "balanceCurrency"
		const val P_IS_RECURRING_BILLING = "isRecurringBilling"
		const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
		const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
		const val P_GW_PAYMENT_SESSION_ID = "gwPaymentSessionId"
		const val P_IS_THIRD_PARTY_REDIRECT = "isThirdPartyRedirect"
		const val P_BANK_NAME = "bankName"
		const val P_SLIP_ID = "slipId"
		const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
		// The constant's name differs from its value. The key written, and the one accepted by
		// getProperty and setProperty, is "isRenneNixMobile", matching the field name.
		const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"
		const val P_ERROR_MESSAGE = "errorMessage"

		// Holds only the 49 payload keys. "en" is left out here although it is listed in
		// @JsonPropertyOrder, so code that checks keys against this set will not treat the event name
		// as a payload property.
		val PROPERTY_NAMES : Set<String> = setOf(
			P_GW_SESSION_ID, P_GW_SOURCE, P_MERCHANT_ID, P_MERCHANT_GROUP_ID, P_MERCHANT_GROUP_NAME, P_MERCHANT_COUNTRY,
			P_MERCHANT_ENTITY, P_MERCHANT_GROUP_CLASS, P_MERCHANT_GROUP_SUB_CLASS, P_MERCHANT_HAS_WCO, P_MERCHANT_HAS_QCO, P_AMOUNT, P_CURRENCY, P_AMOUNT_EUR, P_IP_COUNTRY,
			P_GW_LOAD_SCREEN, P_QCO_GATEWAY_TYPE, P_QCO_PAYMENT_OPTIONS, P_WCO_PAYMENT_OPTIONS, P_WCO_OPTION_SELECTED, P_WCO_LOGIN_OPTIONS,
			P_TOTAL_BALANCE_E_U_R, P_ACCEPTED_BALANCE_E_U_R, P_IS_TOTAL_BALANCE_SUFFICIENT, P_IS_ACCEPTED_BALANCE_SUFFICIENT, P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
			P_IS_FAST_LANE, P_IS_INITIAL_FAST_LANE, P_IS_STRAIGHT_THROUGH_REDIRECT, P_HAS_MULTI_CURRENCY, P_HAS_ACTIVE_FIAT_BALANCE, P_HAS_ACTIVE_CRYPTO_BALANCE, P_IS_REMEMBER_ME,
			P_LOGIN_ID, P_GW_CHECKOUT_TYPE, P_PAYMENT_OPTIONS, P_PAYMENT_INSTRUMENT, P_INSTRUMENT_TYPE, P_BALANCE_CURRENCY, P_IS_RECURRING_BILLING, P_HAS_SAVED_INSTRUMENT,
			P_HAS_ACTIVE_INSTRUMENT, P_GW_PAYMENT_SESSION_ID, P_IS_THIRD_PARTY_REDIRECT, P_BANK_NAME, P_SLIP_ID, P_IS_IFRAME_EMBEDDED, P_IS_TRUSTED_MERCHANT_MOBILE,
			P_ERROR_MESSAGE)
	}

	// en lives in the class body rather than the constructor, so it starts as NAME on every
	// instance. The hand-written equals, hashCode and toString leave it out, so two events that
	// differ only in en compare equal. It is also absent from PROPERTY_NAMES, so getProperty and
	// setProperty cannot reach it, and callers read or assign it directly.
	@JsonProperty("en")
	override var `en`: String = NAME


	// Compares the 49 constructor fields of two instances of exactly this class; en takes no part
	// in the result.
	override fun equals(other: Any?): Boolean 
	{
		// Identity short-cut: the same instance is equal without comparing any fields.
		if (this === other) return true
		// Requires the exact same runtime class, so a null argument or any other type returns
		// false before the cast below.
		if (other == null || RenneNixAdditionFailure::class.java != other.javaClass) return false
		// Smart cast so that the componentN calls below resolve on the other instance.
		other as RenneNixAdditionFailure
		// Each componentN matches the Nth constructor parameter, so this chain only holds while
		// its indices follow the constructor order; inserting or moving a parameter shifts every
		// later index. Double? fields compare numerically, so an amount of 0.0 equals -0.0, which
		// is why hashCode normalizes -0.0. Lists compare element by element in order, so [a, b]
		// differs from [b, a]. Evaluation stops at the first field that differs.
		return gwSessionId == other.component1() && gwSource == other.component2() && merchantId == other.component3() && merchantGroupId == other.component4() && merchantGroupName == other.component5() && merchantCountry == other.component6() && merchantEntity == other.component7() && merchantGroupClass == other.component8() && merchantGroupSubClass == other.component9() && merchantHasWco == other.component10() && merchantHasQco == other.component11() && amount == other.component12() && currency == other.component13() && amountEur == other.component14() && ipCountry == other.component15() && gwLoadScreen == other.component16() && qcoGatewayType == other.component17() && qcoPaymentOptions == other.component18() && wcoPaymentOptions == other.component19() && wcoOptionSelected == other.component20() && wcoLoginOptions == other.component21() && totalBalanceEUR == other.component22() && acceptedBalanceEUR == other.component23() && isTotalBalanceSufficient == other.component24() && isAcceptedBalanceSufficient == other.component25() && isAcceptedBalanceSameCurrencySufficient == other.component26() && isFastLane == other.component27() && isInitialFastLane == other.component28() && isStraightThroughRedirect == other.component29() && hasMultiCurrency == other.component30() && hasActiveFiatBalance == other.component31() && hasActiveCryptoBalance == other.component32() && isRememberMe == other.component33() && loginId == other.component34() && gwCheckoutType == other.component35() && paymentOptions == other.component36() && paymentInstrument == other.component37() && instrumentType == other.component38() && balanceCurrency == other.component39() && isRecurringBilling == other.component40() && hasSavedInstrument == other.component41() && hasActiveInstrument == other.component42() && gwPaymentSessionId == other.component43() && isThirdPartyRedirect == other.component44() && bankName == other.component45() && slipId == other.component46() && isIframeEmbedded == other.component47() && isRenneNixMobile == other.component48() && errorMessage == other.component49()
	}


	// Each constant's value matches its @JsonProperty, for example SKRILL → "Skrill". Keep both
	// strings identical when adding a source, so the serialized form and value agree.
	enum class GwSourceEnum(val value: String) 
	{
		@JsonProperty("Skrill")
		SKRILL ("Skrill"),
		@JsonProperty("Neteller")
		NETELLER ("Neteller"),
		@JsonProperty("Binance")
		BINANCE ("Binance"),
		@JsonProperty("FTX")
		FTX ("FTX")
	}

	// Same rule as GwSourceEnum: the @JsonProperty and the value string must stay identical.
	enum class GwCheckoutTypeEnum(val value: String) 
	{
		/**
		 * Written to JSON as "WCO" or "QCO" under gwCheckoutType. setProperty accepts only an
		 * instance of this enum, not these strings.
		 */
		@JsonProperty("WCO")
		WCO ("WCO"),
		@JsonProperty("QCO")
		QCO ("QCO")
	}

    // "en" is a known property name but is not resolved here, so it yields null
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name, including "en", returns null at once. A set field can also be null, so
        // a null result does not tell an unknown name from an unset field; check propertyNames to
        // tell them apart.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }

        // Branch keys are literals, not the P_ constants, so a renamed key must be changed here
        // and in setProperty too. The else is required because a when over String is never
        // exhaustive; after the check above it is reached only if a name is in PROPERTY_NAMES but
        // has no branch here. Example: getProperty("amountEur") returns the boxed Double, or null
        // when it is unset.
        return when (propertyName) {
            "gwSessionId" -> this.gwSessionId
            "gwSource" -> this.gwSource
            "merchantId" -> this.merchantId
            "merchantGroupId" -> this.merchantGroupId
            "merchantGroupName" -> this.merchantGroupName
            "merchantCountry" -> this.merchantCountry
            "merchantEntity" -> this.merchantEntity
            "merchantGroupClass" -> this.merchantGroupClass
            "merchantGroupSubClass" -> this.merchantGroupSubClass
            "merchantHasWco" -> this.merchantHasWco
            "merchantHasQco" -> this.merchantHasQco
            "amount" -> this.amount
            "currency" -> this.currency
            "amountEur" -> this.amountEur
            "ipCountry" -> this.ipCountry
            "gwLoadScreen" -> this.gwLoadScreen
            "qcoGatewayType" -> this.qcoGatewayType
            "qcoPaymentOptions" -> this.qcoPaymentOptions
            "wcoPaymentOptions" -> this.wcoPaymentOptions
            "wcoOptionSelected" -> this.wcoOptionSelected
            "wcoLoginOptions" -> this.wcoLoginOptions
            "totalBalanceEUR" -> this.totalBalanceEUR
            "acceptedBalanceEUR" -> this.acceptedBalanceEUR
            "isTotalBalanceSufficient" -> this.isTotalBalanceSufficient
            "isAcceptedBalanceSufficient" -> this.isAcceptedBalanceSufficient
            "isAcceptedBalanceSameCurrencySufficient" -> this.isAcceptedBalanceSameCurrencySufficient
            "isFastLane" -> this.isFastLane
            "isInitialFastLane" -> this.isInitialFastLane
            "isStraightThroughRedirect" -> this.isStraightThroughRedirect
            "hasMultiCurrency" -> this.hasMultiCurrency
            "hasActiveFiatBalance" -> this.hasActiveFiatBalance
            "hasActiveCryptoBalance" -> this.hasActiveCryptoBalance
            "isRememberMe" -> this.isRememberMe
            "loginId" -> this.loginId
            "gwCheckoutType" -> this.gwCheckoutType
            "paymentOptions" -> this.paymentOptions
            "paymentInstrument" -> this.paymentInstrument
            "instrumentType" -> this.instrumentType
            "balanceCurrency" -> this.balanceCurrency
            "isRecurringBilling" -> this.isRecurringBilling
            "hasSavedInstrument" -> this.hasSavedInstrument
            "hasActiveInstrument" -> this.hasActiveInstrument
            "gwPaymentSessionId" -> this.gwPaymentSessionId
            "isThirdPartyRedirect" -> this.isThirdPartyRedirect
            "bankName" -> this.bankName
            "slipId" -> this.slipId
            "isIframeEmbedded" -> this.isIframeEmbedded
            "isRenneNixMobile" -> this.isRenneNixMobile
            "errorMessage" -> this.errorMessage
            else -> null
        }
    }

    // Returns the same companion set on every call. setOf keeps insertion order, so iteration
    // follows constructor order. The get-site JsonIgnore keeps it from being written as a JSON
    // key.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    // Assigns a known property by name; values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {

        // Null values and unknown names, including "en", are a no-op, so setProperty can never
        // clear a field: setProperty("amount", null) leaves amount unchanged. To clear a field,
        // assign the property or call its named setter, both of which accept null.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // Branch order does not matter because each branch matches exactly one literal key,
            // and the call returns normally whether or not anything was stored.
            when (propertyName) {
                "gwSource" -> (value as? GwSourceEnum)?.let {
                    this.gwSource = it
                }
                "merchantGroupClass" -> (value as? String)?.let {
                    this.merchantGroupClass = it
                }
                "isRememberMe" -> (value as? Boolean)?.let {
                    this.isRememberMe = it
                }
                "gwLoadScreen" -> (value as? String)?.let {
                    this.gwLoadScreen = it
                }
                "currency" -> (value as? Currency)?.let {
                    this.currency = it
                }
                "hasActiveFiatBalance" -> (value as? Boolean)?.let {
                    this.hasActiveFiatBalance = it
                }
                "qcoPaymentOptions" -> (value as? List<String>)?.let {
                    this.qcoPaymentOptions = it
                }
                "paymentInstrument" -> (value as? String)?.let {
                    this.paymentInstrument = it
                }
                "isRenneNixMobile" -> (value as? Boolean)?.let {
                    this.isRenneNixMobile = it
                }
                "isAcceptedBalanceSameCurrencySufficient" -> (value as? Boolean)?.let {
                    this.isAcceptedBalanceSameCurrencySufficient = it
                }
                "merchantId" -> (value as? String)?.let {
                    this.merchantId = it
                }
                "gwSessionId" -> (value as? String)?.let {
                    this.gwSessionId = it
                }
                "gwCheckoutType" -> (value as? GwCheckoutTypeEnum)?.let {
                    this.gwCheckoutType = it
                }
                "loginId" -> (value as? String)?.let {
                    this.loginId = it
                }
                "bankName" -> (value as? String)?.let {
                    this.bankName = it
                }
                "acceptedBalanceEUR" -> (value as? Double)?.let {
                    this.acceptedBalanceEUR = it
                }
                "slipId" -> (value as? String)?.let {
                    this.slipId = it
                }
                "errorMessage" -> (value as? String)?.let {
                    this.errorMessage = it
                }
                "merchantCountry" -> (value as? String)?.let {
                    this.merchantCountry = it
                }
                "isThirdPartyRedirect" -> (value as? Boolean)?.let {
                    this.isThirdPartyRedirect = it
                }
                "isTotalBalanceSufficient" -> (value as? Boolean)?.let {
                    this.isTotalBalanceSufficient = it
                }
                "wcoOptionSelected" -> (value as? String)?.let {
                    this.wcoOptionSelected = it
                }
                "hasMultiCurrency" -> (value as? Boolean)?.let {
                    this.hasMultiCurrency = it
                }
                "merchantGroupSubClass" -> (value as? String)?.let {
                    this.merchantGroupSubClass = it
                }
                "amountEur" -> (value as? Double)?.let {
                    this.amountEur = it
                }
                "hasActiveCryptoBalance" -> (value as? Boolean)?.let {
                    this.hasActiveCryptoBalance = it
                }
                "merchantHasQco" -> (value as? Boolean)?.let {
                    this.merchantHasQco = it
                }
                "isStraightThroughRedirect" -> (value as? Boolean)?.let {
                    this.isStraightThroughRedirect = it
                }
                "hasActiveInstrument" -> (value as? Boolean)?.let {
                    this.hasActiveInstrument = it
                }
                "instrumentType" -> (value as? InstrumentTypeEnum)?.let {
                    this.instrumentType = it
                }
                "wcoPaymentOptions" -> (value as? List<String>)?.let {
                    this.wcoPaymentOptions = it
                }
                "merchantGroupName" -> (value as? String)?.let {
                    this.merchantGroupName = it
                }
                "isAcceptedBalanceSufficient" -> (value as? Boolean)?.let {
                    this.isAcceptedBalanceSufficient = it
                }
                "isFastLane" -> (value as? Boolean)?.let {
                    this.isFastLane = it
                }
                "ipCountry" -> (value as? String)?.let {
                    this.ipCountry = it
                }
                "qcoGatewayType" -> (value as? String)?.let {
                    this.qcoGatewayType = it
                }
                "gwPaymentSessionId" -> (value as? String)?.let {
                    this.gwPaymentSessionId = it
                }
                "isRecurringBilling" -> (value as? Boolean)?.let {
                    this.isRecurringBilling = it
                }
                "paymentOptions" -> (value as? List<String>)?.let {
                    this.paymentOptions = it
                }
                "merchantEntity" -> (value as? MerchantEntity)?.let {
                    this.merchantEntity = it
                }
                "isInitialFastLane" -> (value as? Boolean)?.let {
                    this.isInitialFastLane = it
                }
                "balanceCurrency" -> (value as? Currency)?.let {
                    this.balanceCurrency = it
                }
                "merchantGroupId" -> (value as? String)?.let {
                    this.merchantGroupId = it
                }
                "hasSavedInstrument" -> (value as? Boolean)?.let {
                    this.hasSavedInstrument = it
                }
                "amount" -> (value as? Double)?.let {
                    this.amount = it
                }
                "isIframeEmbedded" -> (value as? Boolean)?.let {
                    this.isIframeEmbedded = it
                }
                "totalBalanceEUR" -> (value as? Double)?.let {
                    this.totalBalanceEUR = it
                }
                "wcoLoginOptions" -> (value as? List<String>)?.let {
                    this.wcoLoginOptions = it
                }
                "merchantHasWco" -> (value as? Boolean)?.let {
                    // This when is a statement with no else, so a name in PROPERTY_NAMES without a
                    // branch would also end as a silent no-op.
                    this.merchantHasWco = it
                }
            }
        }
    }

    // Named setters exist for 13 of the 18 private fields, and they accept null, so unlike
    // setProperty they can clear a value. isAcceptedBalanceSufficient,
    // isAcceptedBalanceSameCurrencySufficient, isFastLane, isInitialFastLane and isIframeEmbedded
    // have none; outside code sets them through the constructor or setProperty.
    fun setQcoGatewayType(qcoGatewayType: String?) {
        this.qcoGatewayType = qcoGatewayType
    }

    // The list is stored by reference, so later changes to the caller's list show up in this event
    // and in its hashCode.
    fun setQcoPaymentOptions(qcoPaymentOptions: List<String>?) {
        this.qcoPaymentOptions = qcoPaymentOptions
    }

    // The Kotlin name drops the "is" prefix, but the field and its key stay isRecurringBilling.
    // setRememberMe, setStraightThroughRedirect, setThirdPartyRedirect, setTotalBalanceSufficient
    // and setRenneNixMobile follow the same pattern.
    fun setRecurringBilling(isRecurringBilling: Boolean?) {
        // Writes the private field serialized under "isRecurringBilling"; null clears it.
        this.isRecurringBilling = isRecurringBilling
    }

    fun setRememberMe(isRememberMe: Boolean?) {
        this.isRememberMe = isRememberMe
    }

    // slipId has no public getter; after setting it, read it back through getProperty("slipId").
    fun setSlipId(slipId: String?) {
        this.slipId = slipId
    }

    fun setStraightThroughRedirect(isStraightThroughRedirect: Boolean?) {
        this.isStraightThroughRedirect = isStraightThroughRedirect
    }

    fun setThirdPartyRedirect(isThirdPartyRedirect: Boolean?) {
        this.isThirdPartyRedirect = isThirdPartyRedirect
    }

    // Stored as given, sign included: hashCode treats -0.0 as 0.0, but toString still prints -0.0.
    fun setTotalBalanceEUR(totalBalanceEUR: Double?) {
        this.totalBalanceEUR = totalBalanceEUR
    }

    fun setTotalBalanceSufficient(isTotalBalanceSufficient: Boolean?) {
        this.isTotalBalanceSufficient = isTotalBalanceSufficient
    }

    // Sets the field that getProperty and setProperty address as "isRenneNixMobile".
    fun setRenneNixMobile(isRenneNixMobile: Boolean?) {
        this.isRenneNixMobile = isRenneNixMobile
    }

    fun setWcoLoginOptions(wcoLoginOptions: List<String>?) {
        this.wcoLoginOptions = wcoLoginOptions
    }

    // The selected option is a free String; nothing here checks it against wcoPaymentOptions.
    fun setWcoOptionSelected(wcoOptionSelected: String?) {
        this.wcoOptionSelected = wcoOptionSelected
    }

    // Stored by reference like the other list setters; passing null removes the whole list rather
    // than emptying it.
    fun setWcoPaymentOptions(wcoPaymentOptions: List<String>?) {
        this.wcoPaymentOptions = wcoPaymentOptions
    }

    // Returns a fixed string that is independent of NAME and en, so assigning en does not change
    // it. It carries no JsonIgnore, so under Jackson's default getter detection it is also written
    // as an eventName key after the ordered keys.
    fun getEventName() : String {
        return "FacilityNow_Merchant_Add_Failure"
    }

    // Folds the same 49 fields as equals, in constructor order, as result = 31 * result +
    // fieldHash, with null counted as 0; Int overflow wraps silently. An instance with every field
    // null hashes to 0. en is left out, matching equals. Every field is mutable, so an instance
    // used as a hash key must not be changed while it is stored.
    override fun hashCode(): Int {
        // The first field seeds result without a multiply: a lone gwSessionId of "a" gives 97,
        // which the remaining 48 steps then multiply by 31 each.
        var result = gwSessionId?.hashCode() ?: 0
        // Enum hash codes come from object identity, so instances with gwSource or gwCheckoutType
        // set can hash differently between JVM runs; compare such hashes only within one process.
        result = 31 * result + (gwSource?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupName?.hashCode() ?: 0)
        result = 31 * result + (merchantCountry?.hashCode() ?: 0)
        result = 31 * result + (merchantEntity?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupClass?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupSubClass?.hashCode() ?: 0)
        // Boolean hashes follow java.lang.Boolean: 1231 for true and 1237 for false, so true and
        // false never collide with null's 0.
        result = 31 * result + (merchantHasWco?.hashCode() ?: 0)
        result = 31 * result + (merchantHasQco?.hashCode() ?: 0)
        // Boxed Double hashing follows java.lang.Double, so amounts that differ only in the last
        // bit give different hashes. Adding 0.0 turns -0.0 into 0.0, so both hash alike.
        result = 31 * result + (amount?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        // amountEur, totalBalanceEUR and acceptedBalanceEUR get the same -0.0 normalization as
        // amount, which keeps hashing consistent with the numeric comparison in equals.
        result = 31 * result + (amountEur?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + (ipCountry?.hashCode() ?: 0)
        result = 31 * result + (gwLoadScreen?.hashCode() ?: 0)
        result = 31 * result + (qcoGatewayType?.hashCode() ?: 0)
        // List hashes depend on element order, matching the ordered list comparison in equals.
        result = 31 * result + (qcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoOptionSelected?.hashCode() ?: 0)
        result = 31 * result + (wcoLoginOptions?.hashCode() ?: 0)
        result = 31 * result + (totalBalanceEUR?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + (acceptedBalanceEUR?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + (isTotalBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSameCurrencySufficient?.hashCode() ?: 0)
        result = 31 * result + (isFastLane?.hashCode() ?: 0)
        result = 31 * result + (isInitialFastLane?.hashCode() ?: 0)
        result = 31 * result + (isStraightThroughRedirect?.hashCode() ?: 0)
        result = 31 * result + (hasMultiCurrency?.hashCode() ?: 0)
        result = 31 * result + (hasActiveFiatBalance?.hashCode() ?: 0)
        result = 31 * result + (hasActiveCryptoBalance?.hashCode() ?: 0)
        result = 31 * result + (isRememberMe?.hashCode() ?: 0)
        result = 31 * result + (loginId?.hashCode() ?: 0)
        result = 31 * result + (gwCheckoutType?.hashCode() ?: 0)
        result = 31 * result + (paymentOptions?.hashCode() ?: 0)
        result = 31 * result + (paymentInstrument?.hashCode() ?: 0)
        result = 31 * result + (instrumentType?.hashCode() ?: 0)
        result = 31 * result + (balanceCurrency?.hashCode() ?: 0)
        result = 31 * result + (isRecurringBilling?.hashCode() ?: 0)
        result = 31 * result + (hasSavedInstrument?.hashCode() ?: 0)
        result = 31 * result + (hasActiveInstrument?.hashCode() ?: 0)
        result = 31 * result + (gwPaymentSessionId?.hashCode() ?: 0)
        result = 31 * result + (isThirdPartyRedirect?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (slipId?.hashCode() ?: 0)
        result = 31 * result + (isIframeEmbedded?.hashCode() ?: 0)
        result = 31 * result + (isRenneNixMobile?.hashCode() ?: 0)
        // errorMessage is the 49th and last term; any field added to equals must also be added to
        // this chain.
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    // Prints all 49 constructor fields in order, private ones included, and leaves out en. Nulls
    // print as null and enums print by constant name, so gwSource shows as SKRILL here while the
    // JSON carries "Skrill".
    override fun toString(): String {
        return "RenneNixAdditionFailure(" +
                "gwSessionId=$gwSessionId, " +
                "gwSource=$gwSource, " +
                "merchantId=$merchantId, " +
                "merchantGroupId=$merchantGroupId, " +
                "merchantGroupName=$merchantGroupName, " +
                "merchantCountry=$merchantCountry, " +
                "merchantEntity=$merchantEntity, " +
                "merchantGroupClass=$merchantGroupClass, " +
                "merchantGroupSubClass=$merchantGroupSubClass, " +
                "merchantHasWco=$merchantHasWco, " +
                "merchantHasQco=$merchantHasQco, " +
                "amount=$amount, " +
                "currency=$currency, " +
                "amountEur=$amountEur, " +
                "ipCountry=$ipCountry, " +
                "gwLoadScreen=$gwLoadScreen, " +
                "qcoGatewayType=$qcoGatewayType, " +
                "qcoPaymentOptions=$qcoPaymentOptions, " +
                "wcoPaymentOptions=$wcoPaymentOptions, " +
                "wcoOptionSelected=$wcoOptionSelected, " +
                "wcoLoginOptions=$wcoLoginOptions, " +
                "totalBalanceEUR=$totalBalanceEUR, " +
                "acceptedBalanceEUR=$acceptedBalanceEUR, " +
                "isTotalBalanceSufficient=$isTotalBalanceSufficient, " +
                "isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, " +
                "isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, " +
                "isFastLane=$isFastLane, " +
                "isInitialFastLane=$isInitialFastLane, " +
                "isStraightThroughRedirect=$isStraightThroughRedirect, " +
                "hasMultiCurrency=$hasMultiCurrency, " +
                "hasActiveFiatBalance=$hasActiveFiatBalance, " +
                "hasActiveCryptoBalance=$hasActiveCryptoBalance, " +
                "isRememberMe=$isRememberMe, " +
                "loginId=$loginId, " +
                "gwCheckoutType=$gwCheckoutType, " +
                "paymentOptions=$paymentOptions, " +
                "paymentInstrument=$paymentInstrument, " +
                "instrumentType=$instrumentType, " +
                "balanceCurrency=$balanceCurrency, " +
                "isRecurringBilling=$isRecurringBilling, " +
                "hasSavedInstrument=$hasSavedInstrument, " +
                "hasActiveInstrument=$hasActiveInstrument, " +
                "gwPaymentSessionId=$gwPaymentSessionId, " +
                "isThirdPartyRedirect=$isThirdPartyRedirect, " +
                "bankName=$bankName, " +
                "slipId=$slipId, " +
                "isIframeEmbedded=$isIframeEmbedded, " +
                "isRenneNixMobile=$isRenneNixMobile, " +
                "errorMessage=$errorMessage)"
    }
}
