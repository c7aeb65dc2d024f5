package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import serialization.DynamicProperty
import serialization.PropertyKey
import serialization.PropertyNames

/**
 * The list holds "en" first, then every constructor property. A new field needs an entry here and
 * a branch in getProperty.
 */
@PropertyNames(
    "en",
    "gwSessionId",
    "gwSource",
    "merchantId",
    "merchantGroupId",
    "merchantGroupName",
    "merchantCountry",
    "merchantEntity",
    "merchantGroupClass",
    "merchantGroupSubClass",
    "merchantHasWco",
    "merchantHasQco",
    "amount",
    "currency",
    "amountEur",
    "ipCountry",
    "gwLoadScreen",
    "qcoGatewayType",
    "qcoPaymentOptions",
    "wcoPaymentOptions",
    "wcoOptionSelected",
    "wcoLoginOptions",
    "totalBalanceEUR",
    "acceptedBalanceEUR",
    "isTotalBalanceSufficient",
    "isAcceptedBalanceSufficient",
    "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane",
    "isInitialFastLane",
    "isStraightThroughRedirect",
    "hasMultiCurrency",
    "hasActiveFiatBalance",
    "hasActiveCryptoBalance",
    "isRememberMe",
    "loginId",
    "gwCheckoutType",
    "paymentOptions",
    "paymentInstrument",
    "instrumentType",
    "balanceCurrency",
    "isRecurringBilling",
    "hasSavedInstrument",
    "hasActiveInstrument",
    "gwPaymentSessionId",
    "isThirdPartyRedirect",
    "bankName",
    "slipId",
    "isIframeEmbedded",
    "isRenneNixMobile",
    "status",
    "processingStep",
    "challengeType",
    "isRetry",
    "attemptSeq"
)
/**
 * Every property defaults to null, so the class can be built with no arguments. equals and
 * hashCode read the mutable vars and lists, so a mutated instance hashes differently.
 */
data class RenneNixScaAction(
    var gwSessionId: String? = null,
    var gwSource: GwSourceEnum? = null,
    var merchantId: String? = null,
    var merchantGroupId: String? = null,
    var merchantGroupName: String? = null,
    var merchantCountry: String? = null,
    var merchantEntity: MerchantEntity? = null,
    var merchantGroupClass: String? = null,
    var merchantGroupSubClass: String? = null,
    var merchantHasWco: Boolean? = null,
    var merchantHasQco: Boolean? = null,
    var amount: Double? = null,
    var currency: Currency? = null,
    var amountEur: Double? = null,
    var ipCountry: String? = null,
    var gwLoadScreen: String? = null,
    var qcoGatewayType: String? = null,
    var qcoPaymentOptions: MutableList<String>? = null,
    var wcoPaymentOptions: MutableList<String>? = null,
    var wcoOptionSelected: String? = null,
    var wcoLoginOptions: MutableList<String>? = null,
    var totalBalanceEUR: Double? = null,
    var acceptedBalanceEUR: Double? = null,
    var isTotalBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    var isFastLane: Boolean? = null,
    var isInitialFastLane: Boolean? = null,
    var isStraightThroughRedirect: Boolean? = null,
    var hasMultiCurrency: Boolean? = null,
    var hasActiveFiatBalance: Boolean? = null,
    var hasActiveCryptoBalance: Boolean? = null,
    var isRememberMe: Boolean? = null,
    var loginId: String? = null,
    var gwCheckoutType: GwCheckoutTypeEnum? = null,
    var paymentOptions: MutableList<String>? = null,
    var paymentInstrument: String? = null,
    var instrumentType: InstrumentTypeEnum? = null,
    var balanceCurrency: Currency? = null,
    var isRecurringBilling: Boolean? = null,
    var hasSavedInstrument: Boolean? = null,
    var hasActiveInstrument: Boolean? = null,
    var gwPaymentSessionId: String? = null,
    var isThirdPartyRedirect: Boolean? = null,
    var bankName: String? = null,
    var slipId: String? = null,
    var isIframeEmbedded: Boolean? = null,
    var isRenneNixMobile: Boolean? = null,
    var status: String? = null,
    var processingStep: String? = null,
    var challengeType: String? = null,
    var isRetry: Boolean? = null,
    var attemptSeq: BigDecimal? = null
) : EventData {

	// Declared outside the constructor, so the data class's equals, hashCode, toString and copy
	// ignore it, and a copy starts with it unset. Reading it before assignment throws
	// UninitializedPropertyAccessException.
	@field:PropertyKey("en")
	override lateinit var en: String

	@DynamicProperty
	override fun getProperty(propertyName: String): Any? {
		// Names outside PROPERTY_NAMES return null here. A branch added below without a matching
		// entry there is never reached.
		if (propertyName !in PROPERTY_NAMES) {
			return null
		}
		// There is no "en" branch, so getProperty("en") returns null. Enum fields come back as the
		// constant itself, not its value string. Branch order does not matter because every key is
		// distinct, which is why attemptSeq may sit before isRetry.
		return when (propertyName) {
			"gwSessionId" -> gwSessionId
			"gwSource" -> gwSource
			"merchantId" -> merchantId
			"merchantGroupId" -> merchantGroupId
			"merchantGroupName" -> merchantGroupName
			"merchantCountry" -> merchantCountry
			"merchantEntity" -> merchantEntity
			"merchantGroupClass" -> merchantGroupClass
			"merchantGroupSubClass" -> merchantGroupSubClass
			"merchantHasWco" -> merchantHasWco
			"merchantHasQco" -> merchantHasQco
			"amount" -> amount
			"currency" -> currency
			"amountEur" -> amountEur
			"ipCountry" -> ipCountry
			"gwLoadScreen" -> gwLoadScreen
			"qcoGatewayType" -> qcoGatewayType
			"qcoPaymentOptions" -> qcoPaymentOptions
			"wcoPaymentOptions" -> wcoPaymentOptions
			"wcoOptionSelected" -> wcoOptionSelected
			"wcoLoginOptions" -> wcoLoginOptions
			"totalBalanceEUR" -> totalBalanceEUR
			"acceptedBalanceEUR" -> acceptedBalanceEUR
			"isTotalBalanceSufficient" -> isTotalBalanceSufficient
			"isAcceptedBalanceSufficient" -> isAcceptedBalanceSufficient
			"isAcceptedBalanceSameCurrencySufficient" -> isAcceptedBalanceSameCurrencySufficient
			"isFastLane" -> isFastLane
			"isInitialFastLane" -> isInitialFastLane
			"isStraightThroughRedirect" -> isStraightThroughRedirect
			"hasMultiCurrency" -> hasMultiCurrency
			"hasActiveFiatBalance" -> hasActiveFiatBalance
			"hasActiveCryptoBalance" -> hasActiveCryptoBalance
			"isRememberMe" -> isRememberMe
			"loginId" -> loginId
			"gwCheckoutType" -> gwCheckoutType
			"paymentOptions" -> paymentOptions
			"paymentInstrument" -> paymentInstrument
			"instrumentType" -> instrumentType
			"balanceCurrency" -> balanceCurrency
			"isRecurringBilling" -> isRecurringBilling
			"hasSavedInstrument" -> hasSavedInstrument
			"hasActiveInstrument" -> hasActiveInstrument
			"gwPaymentSessionId" -> gwPaymentSessionId
			"isThirdPartyRedirect" -> isThirdPartyRedirect
			"bankName" -> bankName
			"slipId" -> slipId
			"isIframeEmbedded" -> isIframeEmbedded
			"isRenneNixMobile" -> isRenneNixMobile
			"status" -> status
			"processingStep" -> processingStep
			"challengeType" -> challengeType
			"attemptSeq" -> attemptSeq
			"isRetry" -> isRetry
			else -> null
		}
	}

	// This is the same set the guard in getProperty checks, so the advertised names match the
	// accepted ones.
	@DynamicProperty
	override fun getPropertyNames(): Set<String> = PROPERTY_NAMES

	// For each constant, the PropertyKey text and value are the same string, so changing one
	// without the other makes them disagree.
	enum class GwSourceEnum(val value: String) {
		@PropertyKey("Skrill")
		SKRILL("Skrill"),

		@PropertyKey("Neteller")
		NETELLER("Neteller"),

		@PropertyKey("Binance")
		BINANCE("Binance"),

		@PropertyKey("FTX")
		FTX("FTX")
	}

	enum class GwCheckoutTypeEnum(val value: String) {
		@PropertyKey("WCO")
		WCO("WCO"),

		@PropertyKey("QCO")
		QCO("QCO")
	}
}
