/*
 * Carries one event's data as mutable, nullable properties and maps it to and from JSON through
 * Jackson. The event name goes under "en" first, and the rest follow in constructor order. Callers
 * can also reach the same properties by string key: propertyNames hands out the shared
 * PROPERTY_NAMES set, getProperty reads a value, and setProperty writes one, both first checking
 * the key against that set. equals and hashCode are written out over the constructor properties
 * and leave `en` out. The two nested enums fix the JSON spelling of the checkout type and the
 * source, and no call order is required, since every property may stay null.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import java.util.Objects
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore

@JsonPropertyOrder(
  "en",
  RenneNixScaAction.P_GW_SESSION_ID,
  RenneNixScaAction.P_GW_SOURCE,
  RenneNixScaAction.P_MERCHANT_ID,
  RenneNixScaAction.P_MERCHANT_GROUP_ID,
  RenneNixScaAction.P_MERCHANT_GROUP_NAME,
  RenneNixScaAction.P_MERCHANT_COUNTRY,
  RenneNixScaAction.P_MERCHANT_ENTITY,
  RenneNixScaAction.P_MERCHANT_GROUP_CLASS,
  RenneNixScaAction.P_MERCHANT_GROUP_SUB_CLASS,
  RenneNixScaAction.P_MERCHANT_HAS_WCO,
  RenneNixScaAction.P_MERCHANT_HAS_QCO,
  RenneNixScaAction.P_AMOUNT,
  RenneNixScaAction.P_CURRENCY,
  RenneNixScaAction.P_AMOUNT_EUR,
  RenneNixScaAction.P_IP_COUNTRY,
  RenneNixScaAction.P_GW_LOAD_SCREEN,
  RenneNixScaAction.P_QCO_GATEWAY_TYPE,
  RenneNixScaAction.P_QCO_PAYMENT_OPTIONS,
  RenneNixScaAction.P_WCO_PAYMENT_OPTIONS,
  RenneNixScaAction.P_WCO_OPTION_SELECTED,
  RenneNixScaAction.P_WCO_LOGIN_OPTIONS,
  RenneNixScaAction.P_TOTAL_BALANCE_E_U_R,
  RenneNixScaAction.P_ACCEPTED_BALANCE_E_U_R,
  RenneNixScaAction.P_IS_TOTAL_BALANCE_SUFFICIENT,
  RenneNixScaAction.P_IS_ACCEPTED_BALANCE_SUFFICIENT,
  RenneNixScaAction.P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
  RenneNixScaAction.P_IS_FAST_LANE,
  RenneNixScaAction.P_IS_INITIAL_FAST_LANE,
  RenneNixScaAction.P_IS_STRAIGHT_THROUGH_REDIRECT,
  RenneNixScaAction.P_HAS_MULTI_CURRENCY,
  RenneNixScaAction.P_HAS_ACTIVE_FIAT_BALANCE,
  RenneNixScaAction.P_HAS_ACTIVE_CRYPTO_BALANCE,
  RenneNixScaAction.P_IS_REMEMBER_ME,
  RenneNixScaAction.P_LOGIN_ID,
  RenneNixScaAction.P_GW_CHECKOUT_TYPE,
  RenneNixScaAction.P_PAYMENT_OPTIONS,
  RenneNixScaAction.P_PAYMENT_INSTRUMENT,
  RenneNixScaAction.P_INSTRUMENT_TYPE,
  RenneNixScaAction.P_BALANCE_CURRENCY,
  RenneNixScaAction.P_IS_RECURRING_BILLING,
  RenneNixScaAction.P_HAS_SAVED_INSTRUMENT,
  RenneNixScaAction.P_HAS_ACTIVE_INSTRUMENT,
  RenneNixScaAction.P_GW_PAYMENT_SESSION_ID,
  RenneNixScaAction.P_IS_THIRD_PARTY_REDIRECT,
  RenneNixScaAction.P_BANK_NAME,
  RenneNixScaAction.P_SLIP_ID,
  RenneNixScaAction.P_IS_IFRAME_EMBEDDED,
  RenneNixScaAction.P_IS_TRUSTED_MERCHANT_MOBILE,
  RenneNixScaAction.P_STATUS,
  RenneNixScaAction.P_PROCESSING_STEP,
  RenneNixScaAction.P_CHALLENGE_TYPE,
  RenneNixScaAction.P_IS_RETRY,
  RenneNixScaAction.P_ATTEMPT_SEQ
)
data class RenneNixScaAction @JvmOverloads constructor(
  @JsonProperty(P_GW_SESSION_ID)
  var gwSessionId: String? = null,
  @JsonProperty(P_GW_SOURCE)
  var gwSource: GwSourceEnum? = null,
  @JsonProperty(P_MERCHANT_ID)
  var merchantId: String? = null,
  @JsonProperty(P_MERCHANT_GROUP_ID)
  var merchantGroupId: String? = null,
  @JsonProperty(P_MERCHANT_GROUP_NAME)
  var merchantGroupName: String? = null,
  @JsonProperty(P_MERCHANT_COUNTRY)
  var merchantCountry: String? = null,
  @JsonProperty(P_MERCHANT_ENTITY)
  var merchantEntity: MerchantEntity? = null,
  @JsonProperty(P_MERCHANT_GROUP_CLASS)
  var merchantGroupClass: String? = null,
  @JsonProperty(P_MERCHANT_GROUP_SUB_CLASS)
  var merchantGroupSubClass: String? = null,
  @JsonProperty(P_MERCHANT_HAS_WCO)
  var merchantHasWco: Boolean? = null,
  @JsonProperty(P_MERCHANT_HAS_QCO)
  var merchantHasQco: Boolean? = null,
  @JsonProperty(P_AMOUNT)
  var amount: Double? = null,
  @JsonProperty(P_CURRENCY)
  var currency: Currency? = null,
  @JsonProperty(P_AMOUNT_EUR)
  var amountEur: Double? = null,
  @JsonProperty(P_IP_COUNTRY)
  var ipCountry: String? = null,
  @JsonProperty(P_GW_LOAD_SCREEN)
  var gwLoadScreen: String? = null,
  @JsonProperty(P_QCO_GATEWAY_TYPE)
  var qcoGatewayType: String? = null,
  @JsonProperty(P_QCO_PAYMENT_OPTIONS)
  var qcoPaymentOptions: List<String>? = null,
  @JsonProperty(P_WCO_PAYMENT_OPTIONS)
  var wcoPaymentOptions: List<String>? = null,
  @JsonProperty(P_WCO_OPTION_SELECTED)
  var wcoOptionSelected: String? = null,
  @JsonProperty(P_WCO_LOGIN_OPTIONS)
  var wcoLoginOptions: List<String>? = null,
  @JsonProperty(P_TOTAL_BALANCE_E_U_R)
  var totalBalanceEUR: Double? = null,
  @JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
  var acceptedBalanceEUR: Double? = null,
  @JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT)
  var isTotalBalanceSufficient: Boolean? = null,
  @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
  var isAcceptedBalanceSufficient: Boolean? = null,
  @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
  var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
  @JsonProperty(P_IS_FAST_LANE)
  var isFastLane: Boolean? = null,
  @JsonProperty(P_IS_INITIAL_FAST_LANE)
  var isInitialFastLane: Boolean? = null,
  @JsonProperty(P_IS_STRAIGHT_THROUGH_REDIRECT)
  var isStraightThroughRedirect: Boolean? = null,
  @JsonProperty(P_HAS_MULTI_CURRENCY)
  var hasMultiCurrency: Boolean? = null,
  @JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE)
  var hasActiveFiatBalance: Boolean? = null,
  @JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE)
  var hasActiveCryptoBalance: Boolean? = null,
  @JsonProperty(P_IS_REMEMBER_ME)
  var isRememberMe: Boolean? = null,
  @JsonProperty(P_LOGIN_ID)
  var loginId: String? = null,
  @JsonProperty(P_GW_CHECKOUT_TYPE)
  var gwCheckoutType: GwCheckoutTypeEnum? = null,
  @JsonProperty(P_PAYMENT_OPTIONS)
  var paymentOptions: List<String>? = null,
  @JsonProperty(P_PAYMENT_INSTRUMENT)
  var paymentInstrument: String? = null,
  @JsonProperty(P_INSTRUMENT_TYPE)
  var instrumentType: InstrumentTypeEnum? = null,
  @JsonProperty(P_BALANCE_CURRENCY)
  var balanceCurrency: Currency? = null,
  @JsonProperty(P_IS_RECURRING_BILLING)
  var isRecurringBilling: Boolean? = null,
  @JsonProperty(P_HAS_SAVED_INSTRUMENT)
  var hasSavedInstrument: Boolean? = null,
  @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
  var hasActiveInstrument: Boolean? = null,
  @JsonProperty(P_GW_PAYMENT_SESSION_ID)
  var gwPaymentSessionId: String? = null,
  @JsonProperty(P_IS_THIRD_PARTY_REDIRECT)
  var isThirdPartyRedirect: Boolean? = null,
  @JsonProperty(P_BANK_NAME)
  var bankName: String? = null,
  @JsonProperty(P_SLIP_ID)
  var slipId: String? = null,
  @JsonProperty(P_IS_IFRAME_EMBEDDED)
  var isIframeEmbedded: Boolean? = null,
  @JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE)
  var isRenneNixMobile: Boolean? = null,
  @JsonProperty(P_STATUS)
  var status: String? = null,
  @JsonProperty(P_PROCESSING_STEP)
  var processingStep: String? = null,
  @JsonProperty(P_CHALLENGE_TYPE)
  var challengeType: String? = null,
  @JsonProperty(P_IS_RETRY)
  var isRetry: Boolean? = null,
  @JsonProperty(P_ATTEMPT_SEQ)
  var attemptSeq: BigDecimal? = null
) : EventData {

  // The JsonProperty string and `value` are identical for every constant. A new constant should
  // keep both the same.
  enum class GwCheckoutTypeEnum(val value: String) {
    /**
     * Jackson writes WCO as the string WCO and reads that string back into this constant, because
     * the JsonProperty name takes the place of the constant name as the JSON form.
     */
    @JsonProperty("WCO") WCO("WCO"),
    /**
     * Under Jackson's default settings, a JSON string that matches neither WCO nor QCO does not
     * map to any constant and fails deserialization.
     */
    @JsonProperty("QCO") QCO("QCO")
  }

  // As with GwCheckoutTypeEnum, each constant's JsonProperty and `value` use the same spelling.
  enum class GwSourceEnum(val value: String) {
    /**
     * Here the JSON form differs from the constant name. SKRILL is written as Skrill, and reading
     * Skrill yields SKRILL, while the upper-case text SKRILL is not one of the annotated names.
     */
    @JsonProperty("Skrill") SKRILL("Skrill"),
    @JsonProperty("Neteller") NETELLER("Neteller"),
    @JsonProperty("Binance") BINANCE("Binance"),
    /**
     * FTX is the only constant in this enum whose name, JSON form and value are all the same text.
     */
    @JsonProperty("FTX") FTX("FTX")
  }

  // Declared in the body rather than the constructor, so the generated hashCode, toString and copy
  // ignore it, and the equals below does not compare it. Two events differing only in `en` are
  // equal. The key matches the first entry of @JsonPropertyOrder.
  @JsonProperty("en")
  override var en: String = NAME

  // Replaces the data-class equals, and hashCode below hashes the same constructor properties. A
  // property added to the constructor must be added to both, or equal objects could hash
  // differently.
  override fun equals(other: Any?): Boolean {
    // Identity returns at once, so comparing an object with itself skips the field-by-field
    // comparison below.
    if (this === other) {
      return true
    }
    // A data class cannot be subclassed, so the class check accepts only RenneNixScaAction.
    // A null argument returns false.
    if (other == null || javaClass != other.javaClass) {
      return false
    }

    // The class check above has already ruled out every other type, so this cast cannot throw.
    val that = other as RenneNixScaAction
    // Each pair uses Kotlin ==, which treats two nulls as equal and a null against a value as
    // unequal. Lists compare element by element in order, so ["a","b"] and ["b","a"] differ.
    // attemptSeq uses BigDecimal equality, which also compares scale, so 1.0 and 1.00 are unequal,
    // and BigDecimal hashing follows the same rule, so hashCode stays consistent with this.
    return (
        gwSessionId == that.gwSessionId &&
          gwSource == that.gwSource &&
          merchantId == that.merchantId &&
          merchantGroupId == that.merchantGroupId &&
          merchantGroupName == that.merchantGroupName &&
          merchantCountry == that.merchantCountry &&
          merchantEntity == that.merchantEntity &&
          merchantGroupClass == that.merchantGroupClass &&
          merchantGroupSubClass == that.merchantGroupSubClass &&
          merchantHasWco == that.merchantHasWco &&
          merchantHasQco == that.merchantHasQco &&
          amount == that.amount &&
          currency == that.currency &&
          amountEur == that.amountEur &&
          ipCountry == that.ipCountry &&
          gwLoadScreen == that.gwLoadScreen &&
          qcoGatewayType == that.qcoGatewayType &&
          qcoPaymentOptions == that.qcoPaymentOptions &&
          wcoPaymentOptions == that.wcoPaymentOptions &&
          wcoOptionSelected == that.wcoOptionSelected &&
          wcoLoginOptions == that.wcoLoginOptions &&
          totalBalanceEUR == that.totalBalanceEUR &&
          acceptedBalanceEUR == that.acceptedBalanceEUR &&
          isTotalBalanceSufficient == that.isTotalBalanceSufficient &&
          isAcceptedBalanceSufficient == that.isAcceptedBalanceSufficient &&
          isAcceptedBalanceSameCurrencySufficient == that.isAcceptedBalanceSameCurrencySufficient &&
          isFastLane == that.isFastLane &&
          isInitialFastLane == that.isInitialFastLane &&
          isStraightThroughRedirect == that.isStraightThroughRedirect &&
          hasMultiCurrency == that.hasMultiCurrency &&
          hasActiveFiatBalance == that.hasActiveFiatBalance &&
          hasActiveCryptoBalance == that.hasActiveCryptoBalance &&
          isRememberMe == that.isRememberMe &&
          loginId == that.loginId &&
          gwCheckoutType == that.gwCheckoutType &&
          paymentOptions == that.paymentOptions &&
          paymentInstrument == that.paymentInstrument &&
          instrumentType == that.instrumentType &&
          balanceCurrency == that.balanceCurrency &&
          isRecurringBilling == that.isRecurringBilling &&
          hasSavedInstrument == that.hasSavedInstrument &&
          hasActiveInstrument == that.hasActiveInstrument &&
          gwPaymentSessionId == that.gwPaymentSessionId &&
          isThirdPartyRedirect == that.isThirdPartyRedirect &&
          bankName == that.bankName &&
          slipId == that.slipId &&
          isIframeEmbedded == that.isIframeEmbedded &&
          isRenneNixMobile == that.isRenneNixMobile &&
          status == that.status &&
          processingStep == that.processingStep &&
          challengeType == that.challengeType &&
          isRetry == that.isRetry &&
          attemptSeq == that.attemptSeq
        )
  }

  // Hashes the same properties that equals compares. The Double ones get 0.0 added, which
  // turns -0.0 into 0.0, as equals compares them numerically.
  override fun hashCode(): Int =
    Objects.hash(
      gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry,
      merchantEntity, merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco,
      amount?.plus(0.0), currency, amountEur?.plus(0.0), ipCountry, gwLoadScreen, qcoGatewayType,
      qcoPaymentOptions, wcoPaymentOptions, wcoOptionSelected, wcoLoginOptions,
      totalBalanceEUR?.plus(0.0), acceptedBalanceEUR?.plus(0.0), isTotalBalanceSufficient,
      isAcceptedBalanceSufficient, isAcceptedBalanceSameCurrencySufficient, isFastLane,
      isInitialFastLane, isStraightThroughRedirect, hasMultiCurrency, hasActiveFiatBalance,
      hasActiveCryptoBalance, isRememberMe, loginId, gwCheckoutType, paymentOptions,
      paymentInstrument, instrumentType, balanceCurrency, isRecurringBilling, hasSavedInstrument,
      hasActiveInstrument, gwPaymentSessionId, isThirdPartyRedirect, bankName, slipId,
      isIframeEmbedded, isRenneNixMobile, status, processingStep, challengeType, isRetry,
      attemptSeq
    )

  // The constants are sorted alphabetically, while @JsonPropertyOrder and PROPERTY_NAMES follow
  // constructor order. Each value equals its Kotlin property name.
  companion object {
    // NAME is the starting value of `en`, so every new instance is labelled with this class name
    // until en is reassigned.
    const val NAME = "RenneNixScaAction"
    // The P_ values are compile-time constants, which is what allows @JsonPropertyOrder and the
    // @JsonProperty annotations above to refer to them.
    const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
    const val P_AMOUNT = "amount"
    const val P_AMOUNT_EUR = "amountEur"
    const val P_ATTEMPT_SEQ = "attemptSeq"
    const val P_BALANCE_CURRENCY = "balanceCurrency"
    const val P_BANK_NAME = "bankName"
    const val P_CHALLENGE_TYPE = "challengeType"
    const val P_CURRENCY = "currency"
    const val P_GW_CHECKOUT_TYPE = "gwCheckoutType"
    const val P_GW_LOAD_SCREEN = "gwLoadScreen"
    const val P_GW_PAYMENT_SESSION_ID = "gwPaymentSessionId"
    const val P_GW_SESSION_ID = "gwSessionId"
    const val P_GW_SOURCE = "gwSource"
    const val P_HAS_ACTIVE_CRYPTO_BALANCE = "hasActiveCryptoBalance"
    const val P_HAS_ACTIVE_FIAT_BALANCE = "hasActiveFiatBalance"
    const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
    const val P_HAS_MULTI_CURRENCY = "hasMultiCurrency"
    const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
    const val P_INSTRUMENT_TYPE = "instrumentType"
    const val P_IP_COUNTRY = "ipCountry"
    const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
    const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
    const val P_IS_FAST_LANE = "isFastLane"
    const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
    const val P_IS_INITIAL_FAST_LANE = "isInitialFastLane"
    const val P_IS_RECURRING_BILLING = "isRecurringBilling"
    const val P_IS_REMEMBER_ME = "isRememberMe"
    const val P_IS_RETRY = "isRetry"
    const val P_IS_STRAIGHT_THROUGH_REDIRECT = "isStraightThroughRedirect"
    const val P_IS_THIRD_PARTY_REDIRECT = "isThirdPartyRedirect"
    const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
    // This constant's name does not follow its value. The key and the Kotlin property are both
    // isRenneNixMobile, and that is the key that JSON, getProperty and setProperty use.
    const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"
    const val P_LOGIN_ID = "loginId"
    const val P_MERCHANT_COUNTRY = "merchantCountry"
    const val P_MERCHANT_ENTITY = "merchantEntity"
    const val P_MERCHANT_GROUP_CLASS = "merchantGroupClass"
    const val P_MERCHANT_GROUP_ID = "merchantGroupId"
    const val P_MERCHANT_GROUP_NAME = "merchantGroupName"
    const val P_MERCHANT_GROUP_SUB_CLASS = "merchantGroupSubClass"
    const val P_MERCHANT_HAS_QCO = "merchantHasQco"
    const val P_MERCHANT_HAS_WCO = "merchantHasWco"
    const val P_MERCHANT_ID = "merchantId"
    const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
    const val P_PAYMENT_OPTIONS = "paymentOptions"
    const val P_PROCESSING_STEP = "processingStep"
    const val P_QCO_GATEWAY_TYPE = "qcoGatewayType"
    const val P_QCO_PAYMENT_OPTIONS = "qcoPaymentOptions"
    const val P_SLIP_ID = "slipId"
    const val P_STATUS = "status"
    const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
    const val P_WCO_LOGIN_OPTIONS = "wcoLoginOptions"
    const val P_WCO_OPTION_SELECTED = "wcoOptionSelected"
    const val P_WCO_PAYMENT_OPTIONS = "wcoPaymentOptions"

    // All event property names, without the event name key "en"
    val PROPERTY_NAMES: Set<String> = setOf(
      "gwSessionId", "gwSource", "merchantId",
      "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity", "merchantGroupClass",
      "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry",
      "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected",
      "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient",
      "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane",
      "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance",
      "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType",
      "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId",
      "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded", "isRenneNixMobile", "status",
      "processingStep", "challengeType", "isRetry", "attemptSeq"
    )
  }

	// The key is matched exactly and case-sensitively against the property names. The JSON-only
	// "en" is not in the set, so getProperty("en") returns null even though en always holds a
	// value.
	@JsonIgnore
	override fun getProperty(propertyName: String): Any? {
		// Unknown keys return null here, before the when runs. The when's else branch would give
		// the same null, so this guard only ends the lookup early.
		if (propertyName !in PROPERTY_NAMES) {
			return null
		}
		// Each branch returns the property's current value, which stays null until set, so a null
		// result does not tell an unset property from an unknown key. For example, a fresh
		// instance returns null for "amount", and after amount = 12.5 it returns 12.5 as a Double.
		// The branch order does not matter, because every key appears once.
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

	// The @get: target puts the annotation on the generated getter, which Jackson would otherwise
	// pick up and write as a propertyNames field. Every call returns the same companion set, which
	// setOf exposes as a read-only Set that iterates in declaration order.
	@get:JsonIgnore
	override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Assigns a known property by name; values of a non-matching type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value or a key outside the set returns without change, so setProperty cannot
        // clear a property. setProperty("status", null) leaves the old status in place, while
        // assigning status = null directly clears it.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // Each branch assigns only when the value already has the property's runtime type,
            // with no conversion. setProperty("amount", 5) is ignored because 5 is an Int, while
            // 5.0 is stored. attemptSeq likewise needs a BigDecimal, and the enum and Currency
            // fields need instances of those types rather than their names as strings. The when
            // needs no else, since every key that passes the guard has a branch.
            when (propertyName) {
                "gwSessionId" -> if (value is String) this.gwSessionId = value
                "gwSource" -> if (value is GwSourceEnum) this.gwSource = value
                "merchantId" -> if (value is String) this.merchantId = value
                "merchantGroupId" -> if (value is String) this.merchantGroupId = value
                "merchantGroupName" -> if (value is String) this.merchantGroupName = value
                "merchantCountry" -> if (value is String) this.merchantCountry = value
                "merchantEntity" -> if (value is MerchantEntity) this.merchantEntity = value
                "merchantGroupClass" -> if (value is String) this.merchantGroupClass = value
                "merchantGroupSubClass" -> if (value is String) this.merchantGroupSubClass = value
                "merchantHasWco" -> if (value is Boolean) this.merchantHasWco = value
                "merchantHasQco" -> if (value is Boolean) this.merchantHasQco = value
                "amount" -> if (value is Double) this.amount = value
                "currency" -> if (value is Currency) this.currency = value
                "amountEur" -> if (value is Double) this.amountEur = value
                "ipCountry" -> if (value is String) this.ipCountry = value
                "gwLoadScreen" -> if (value is String) this.gwLoadScreen = value
                "qcoGatewayType" -> if (value is String) this.qcoGatewayType = value
                "qcoPaymentOptions" -> if (value is List<*>) this.qcoPaymentOptions = value as List<String>
                "wcoPaymentOptions" -> if (value is List<*>) this.wcoPaymentOptions = value as List<String>
                "wcoOptionSelected" -> if (value is String) this.wcoOptionSelected = value
                "wcoLoginOptions" -> if (value is List<*>) this.wcoLoginOptions = value as List<String>
                "totalBalanceEUR" -> if (value is Double) this.totalBalanceEUR = value
                "acceptedBalanceEUR" -> if (value is Double) this.acceptedBalanceEUR = value
                "isTotalBalanceSufficient" -> if (value is Boolean) this.isTotalBalanceSufficient = value
                "isAcceptedBalanceSufficient" -> if (value is Boolean) this.isAcceptedBalanceSufficient = value
                "isAcceptedBalanceSameCurrencySufficient" -> {
                    // This branch is written as a block but acts like the one-line branches: a
                    // value that is not a Boolean leaves the field unchanged.
                    if (value is Boolean) {
                        this.isAcceptedBalanceSameCurrencySufficient = value
                    }
                }
                "isFastLane" -> if (value is Boolean) this.isFastLane = value
                "isInitialFastLane" -> if (value is Boolean) this.isInitialFastLane = value
                "isStraightThroughRedirect" -> if (value is Boolean) this.isStraightThroughRedirect = value
                "hasMultiCurrency" -> if (value is Boolean) this.hasMultiCurrency = value
                "hasActiveFiatBalance" -> if (value is Boolean) this.hasActiveFiatBalance = value
                "hasActiveCryptoBalance" -> if (value is Boolean) this.hasActiveCryptoBalance = value
                "isRememberMe" -> if (value is Boolean) this.isRememberMe = value
                "loginId" -> if (value is String) this.loginId = value
                "gwCheckoutType" -> if (value is GwCheckoutTypeEnum) this.gwCheckoutType = value
                "paymentOptions" -> if (value is List<*>) this.paymentOptions = value as List<String>
                "paymentInstrument" -> if (value is String) this.paymentInstrument = value
                "instrumentType" -> if (value is InstrumentTypeEnum) this.instrumentType = value
                "balanceCurrency" -> if (value is Currency) this.balanceCurrency = value
                "isRecurringBilling" -> if (value is Boolean) this.isRecurringBilling = value
                "hasSavedInstrument" -> if (value is Boolean) this.hasSavedInstrument = value
                "hasActiveInstrument" -> if (value is Boolean) this.hasActiveInstrument = value
                "gwPaymentSessionId" -> if (value is String) this.gwPaymentSessionId = value
                "isThirdPartyRedirect" -> if (value is Boolean) this.isThirdPartyRedirect = value
                "bankName" -> if (value is String) this.bankName = value
                "slipId" -> if (value is String) this.slipId = value
                "isIframeEmbedded" -> if (value is Boolean) this.isIframeEmbedded = value
                "isRenneNixMobile" -> if (value is Boolean) this.isRenneNixMobile = value
                "status" -> if (value is String) this.status = value
                "processingStep" -> if (value is String) this.processingStep = value
                "challengeType" -> if (value is String) this.challengeType = value
                "isRetry" -> if (value is Boolean) this.isRetry = value
                "attemptSeq" -> if (value is BigDecimal) this.attemptSeq = value
            }
        }
    }
}
