package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Keys in the order the serializer sees them: "en" first, then the 49 payload keys in the same
 * order as the fields and as the component numbers used in equals.
 */
@PropertyNames([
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
class RenneNixAdditionFailure : EventData
{
	companion object 
	{
		// Default value of en, so a new instance already carries its event name.
		const val NAME: String = "RenneNixAdditionFailure"

		// These strings are the wire keys. Renaming one changes the emitted key and must be
		// matched in @PropertyNames and in PROPERTY_NAMES, which are not built from these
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
		const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"
		const val P_ERROR_MESSAGE = "errorMessage"

		// Holds only the 49 payload keys. "en" is left out here although it is listed in
		// @PropertyNames, so code that checks keys against this set will not treat the event name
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

	// Null means the property was not set. All payload fields share this rule, so readers must
	// handle null for every field.
	var gwSessionId: String? = null
		private set

	var gwSource: GwSourceEnum? = null
		private set

	var merchantId: String? = null
		private set

	var merchantGroupId: String? = null
		private set

	var merchantGroupName: String? = null
		private set

	var merchantCountry: String? = null
		private set

	var merchantEntity: MerchantEntity? = null
		private set

	var merchantGroupClass: String? = null
		private set

	var merchantGroupSubClass: String? = null
		private set

	var merchantHasWco: Boolean? = null
		private set

	var merchantHasQco: Boolean? = null
		private set

	var amount: Double? = null
		private set

	var currency: Currency? = null
		private set

	var amountEur: Double? = null
		private set

	var ipCountry: String? = null
		private set

	var gwLoadScreen: String? = null
		private set

	// Fully private with no getter. Its value is reachable from outside only through serialization
	// or its componentN accessor.
	private var qcoGatewayType: String? = null

	private var qcoPaymentOptions: List<String>? = null

	private var wcoPaymentOptions: List<String>? = null

	private var wcoOptionSelected: String? = null

	private var wcoLoginOptions: List<String>? = null

	private var totalBalanceEUR: Double? = null

	var acceptedBalanceEUR: Double? = null
		private set

	private var isTotalBalanceSufficient: Boolean? = null

	private var isAcceptedBalanceSufficient: Boolean? = null

	private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null

	private var isFastLane: Boolean? = null

	private var isInitialFastLane: Boolean? = null

	private var isStraightThroughRedirect: Boolean? = null

	var hasMultiCurrency: Boolean? = null
		private set

	var hasActiveFiatBalance: Boolean? = null
		private set

	var hasActiveCryptoBalance: Boolean? = null
		private set

	private var isRememberMe: Boolean? = null

	var loginId: String? = null
		private set

	var gwCheckoutType: GwCheckoutTypeEnum? = null
		private set

	var paymentOptions: List<String>? = null
		private set

	var paymentInstrument: String? = null
		private set

	var instrumentType: InstrumentTypeEnum? = null
		private set

	var balanceCurrency: Currency? = null
		private set

	private var isRecurringBilling: Boolean? = null

	var hasSavedInstrument: Boolean? = null
		private set

	var hasActiveInstrument: Boolean? = null
		private set

	var gwPaymentSessionId: String? = null
		private set

	private var isThirdPartyRedirect: Boolean? = null

	var bankName: String? = null
		private set

	private var slipId: String? = null

	private var isIframeEmbedded: Boolean? = null

	private var isRenneNixMobile: Boolean? = null

	var errorMessage: String? = null
		private set

	// Serialized under the short key "en". Being a var, it can be overwritten, and equals does not
	// compare it, so two events that differ only in en are still equal.
	@PropertyKey("en")
	override var `en`: String = NAME


	override fun equals(other: Any?): Boolean 
	{
		if (this === other) return true
		// The exact runtime class must match, so instances of any other type are never equal, even
		// when all fields agree.
		if (other == null || RenneNixAdditionFailure::class.java != other.javaClass) return false
		other as RenneNixAdditionFailure
		// Field k is compared with componentk() of the other instance, so component numbering must
		// follow field declaration order (1 = gwSessionId … 49 = errorMessage). Inserting a field
		// in the middle shifts every later number and makes the wrong fields be compared.
		return gwSessionId == other.component1() && gwSource == other.component2() && merchantId == other.component3() && merchantGroupId == other.component4() && merchantGroupName == other.component5() && merchantCountry == other.component6() && merchantEntity == other.component7() && merchantGroupClass == other.component8() && merchantGroupSubClass == other.component9() && merchantHasWco == other.component10() && merchantHasQco == other.component11() && amount == other.component12() && currency == other.component13() && amountEur == other.component14() && ipCountry == other.component15() && gwLoadScreen == other.component16() && qcoGatewayType == other.component17() && qcoPaymentOptions == other.component18() && wcoPaymentOptions == other.component19() && wcoOptionSelected == other.component20() && wcoLoginOptions == other.component21() && totalBalanceEUR == other.component22() && acceptedBalanceEUR == other.component23() && isTotalBalanceSufficient == other.component24() && isAcceptedBalanceSufficient == other.component25() && isAcceptedBalanceSameCurrencySufficient == other.component26() && isFastLane == other.component27() && isInitialFastLane == other.component28() && isStraightThroughRedirect == other.component29() && hasMultiCurrency == other.component30() && hasActiveFiatBalance == other.component31() && hasActiveCryptoBalance == other.component32() && isRememberMe == other.component33() && loginId == other.component34() && gwCheckoutType == other.component35() && paymentOptions == other.component36() && paymentInstrument == other.component37() && instrumentType == other.component38() && balanceCurrency == other.component39() && isRecurringBilling == other.component40() && hasSavedInstrument == other.component41() && hasActiveInstrument == other.component42() && gwPaymentSessionId == other.component43() && isThirdPartyRedirect == other.component44() && bankName == other.component45() && slipId == other.component46() && isIframeEmbedded == other.component47() && isRenneNixMobile == other.component48() && errorMessage == other.component49()
	}


	// Each constant's value matches its @PropertyKey, for example SKRILL → "Skrill". Keep both
	// strings identical when adding a source, so the serialized form and value agree.
	enum class GwSourceEnum(val value: String) 
	{
		@PropertyKey("Skrill")
		SKRILL ("Skrill"),
		@PropertyKey("Neteller")
		NETELLER ("Neteller"),
		@PropertyKey("Binance")
		BINANCE ("Binance"),
		@PropertyKey("FTX")
		FTX ("FTX")
	}

	// Same rule as GwSourceEnum: the @PropertyKey and the value string must stay identical.
	enum class GwCheckoutTypeEnum(val value: String) 
	{
		@PropertyKey("WCO")
		WCO ("WCO"),
		@PropertyKey("QCO")
		QCO ("QCO")
	}
}
