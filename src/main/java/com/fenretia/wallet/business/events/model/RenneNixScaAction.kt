package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Lists the event-name key "en" followed by one P_ constant per constructor property, in
 * constructor order. A new property needs an entry here, a constructor parameter, a line in
 * equals, a P_ constant and an entry in PROPERTY_NAMES.
 */
@PropertyNames(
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
/**
 * Every property is nullable and defaults to null, so an event can be built with only the fields a
 * given step knows. The `var`s let callers fill it in after construction.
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
  var qcoPaymentOptions: List<String>? = null,
  var wcoPaymentOptions: List<String>? = null,
  var wcoOptionSelected: String? = null,
  var wcoLoginOptions: List<String>? = null,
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
  var paymentOptions: List<String>? = null,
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

  // The PropertyKey string and `value` are identical for every constant. A new constant should
  // keep both the same.
  enum class GwCheckoutTypeEnum(val value: String) {
    @PropertyKey("WCO") WCO("WCO"),
    @PropertyKey("QCO") QCO("QCO")
  }

  // As with GwCheckoutTypeEnum, each constant's PropertyKey and `value` use the same spelling.
  enum class GwSourceEnum(val value: String) {
    @PropertyKey("Skrill") SKRILL("Skrill"),
    @PropertyKey("Neteller") NETELLER("Neteller"),
    @PropertyKey("Binance") BINANCE("Binance"),
    @PropertyKey("FTX") FTX("FTX")
  }

  // Declared in the body rather than the constructor, so the generated hashCode, toString and copy
  // ignore it, and the equals below does not compare it. Two events differing only in `en` are
  // equal. The key matches the first entry of @PropertyNames.
  @PropertyKey("en")
  override var en: String = NAME

  // Replaces the data-class equals, but hashCode is still generated from the constructor
  // properties. A property added to the constructor must be added to the comparison below as well,
  // or equal objects could hash differently.
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // A data class cannot be subclassed, so the class check accepts only RenneNixScaAction.
    // A null argument returns false.
    if (other == null || javaClass != other.javaClass) {
      return false
    }

    // The class check above means this cast cannot fail.
    val that = other as RenneNixScaAction
    // Lists compare element by element in order, so null and an empty list differ, and so do
    // ["a","b"] and ["b","a"]. `attemptSeq` uses BigDecimal.equals, which includes scale: 1.0 and
    // 1.00 are unequal. The Double fields are statically typed, so `==` follows IEEE rules. A NaN
    // amount makes a copy unequal to its source, and only the identity check above keeps an
    // instance equal to itself.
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

  // The constants are sorted alphabetically, while @PropertyNames and PROPERTY_NAMES follow
  // constructor order. Each value equals its Kotlin property name.
  companion object {
    const val NAME = "RenneNixScaAction"
    /**
     * The constant name splits EUR into letters, but the value keeps the property spelling
     * "totalBalanceEUR".
     */
    const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
    const val P_AMOUNT = "amount"
    const val P_AMOUNT_EUR = "amountEur"
    /**
     * The value must match the constructor name exactly. PROPERTY_NAMES repeats these strings as
     * literals instead of referring to the constants, so a rename has to be made in both places.
     */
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

}
