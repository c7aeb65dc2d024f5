package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

@PropertyNames(
  "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
  "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
  "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
  "wcoPaymentOptions", "isAuto", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
  "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
  "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance",
  "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType",
  "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
  "gwPaymentSessionId", "isIframeEmbedded", "isRenneNixMobile"
)
/**
 * Every field is nullable and defaults to null, so a bare GatewayPaymentMethodSelected() is valid
 * and no field is ever required. Because equals is overridden below, the compiler still generates
 * hashCode, toString, copy and componentN, but only from these constructor parameters.
 */
data class GatewayPaymentMethodSelected(

  @PropertyKey("gwSessionId")
  var gwSessionId: String? = null,

  @PropertyKey("gwSource")
  var gwSource: GwSourceEnum? = null,

  @PropertyKey("merchantId")
  var merchantId: String? = null,

  @PropertyKey("merchantGroupId")
  var merchantGroupId: String? = null,

  @PropertyKey("merchantGroupName")
  var merchantGroupName: String? = null,

  @PropertyKey("merchantCountry")
  var merchantCountry: String? = null,

  @PropertyKey("merchantEntity")
  var merchantEntity: MerchantEntity? = null,

  @PropertyKey("merchantGroupClass")
  var merchantGroupClass: String? = null,

  @PropertyKey("merchantGroupSubClass")
  var merchantGroupSubClass: String? = null,

  @PropertyKey("merchantHasWco")
  var merchantHasWco: Boolean? = null,

  @PropertyKey("merchantHasQco")
  var merchantHasQco: Boolean? = null,

  @PropertyKey("amount")
  var amount: Double? = null,

  @PropertyKey("currency")
  var currency: Currency? = null,

  @PropertyKey("amountEur")
  var amountEur: Double? = null,

  @PropertyKey("ipCountry")
  var ipCountry: String? = null,

  @PropertyKey("gwLoadScreen")
  var gwLoadScreen: String? = null,

  @PropertyKey("qcoGatewayType")
  var qcoGatewayType: String? = null,

  @PropertyKey("qcoPaymentOptions")
  var qcoPaymentOptions: List<String>? = null,

  @PropertyKey("wcoPaymentOptions")
  var wcoPaymentOptions: List<String>? = null,

  @PropertyKey("isAuto")
  var isAuto: Boolean? = null,

  @PropertyKey("wcoOptionSelected")
  var wcoOptionSelected: String? = null,

  @PropertyKey("wcoLoginOptions")
  var wcoLoginOptions: List<String>? = null,

  @PropertyKey("totalBalanceEUR")
  var totalBalanceEUR: Double? = null,

  @PropertyKey("acceptedBalanceEUR")
  var acceptedBalanceEUR: Double? = null,

  @PropertyKey("isTotalBalanceSufficient")
  var isTotalBalanceSufficient: Boolean? = null,

  @PropertyKey("isAcceptedBalanceSufficient")
  var isAcceptedBalanceSufficient: Boolean? = null,

  @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
  var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

  @PropertyKey("isStraightThroughRedirect")
  var isStraightThroughRedirect: Boolean? = null,

  @PropertyKey("hasMultiCurrency")
  var hasMultiCurrency: Boolean? = null,

  @PropertyKey("hasActiveFiatBalance")
  var hasActiveFiatBalance: Boolean? = null,

  @PropertyKey("hasActiveCryptoBalance")
  var hasActiveCryptoBalance: Boolean? = null,

  @PropertyKey("isRememberMe")
  var isRememberMe: Boolean? = null,

  @PropertyKey("loginId")
  var loginId: String? = null,

  @PropertyKey("gwCheckoutType")
  var gwCheckoutType: GwCheckoutTypeEnum? = null,

  @PropertyKey("paymentOptions")
  var paymentOptions: List<String>? = null,

  @PropertyKey("paymentInstrument")
  var paymentInstrument: String? = null,

  @PropertyKey("instrumentType")
  var instrumentType: InstrumentTypeEnum? = null,

  @PropertyKey("balanceCurrency")
  var balanceCurrency: Currency? = null,

  @PropertyKey("isOneTap")
  var isOneTap: Boolean? = null,

  @PropertyKey("isRecurringBilling")
  var isRecurringBilling: Boolean? = null,

  @PropertyKey("hasSavedInstrument")
  var hasSavedInstrument: Boolean? = null,

  @PropertyKey("hasActiveInstrument")
  var hasActiveInstrument: Boolean? = null,

  @PropertyKey("gwPaymentSessionId")
  var gwPaymentSessionId: String? = null,

  @PropertyKey("isIframeEmbedded")
  var isIframeEmbedded: Boolean? = null,

  @PropertyKey("isRenneNixMobile")
  var isRenneNixMobile: Boolean? = null
) : EventData {

  // The @PropertyKey on each entry and the entry's value hold the same string. Change both
  // together, or the two names for one entry will differ.
  enum class GwSourceEnum(val value: String) {
    /**
     * This key matches value and keeps its mixed case, unlike the entry name SKRILL.
     */
    @PropertyKey("Skrill")
    SKRILL("Skrill"),
    @PropertyKey("Neteller")
    NETELLER("Neteller"),
    @PropertyKey("Binance")
    BINANCE("Binance"),
    @PropertyKey("FTX")
    FTX("FTX")
  }

  // Here too each entry's key and value are identical and must stay so.
  enum class GwCheckoutTypeEnum(val value: String) {
    @PropertyKey("WCO")
    WCO("WCO"),
    @PropertyKey("QCO")
    QCO("QCO")
  }

  // The P_ constants repeat the keys as plain strings. They are not tied to the properties by the
  // compiler, so a renamed key must be updated here by hand.
  companion object {
    const val NAME = "GatewayPaymentMethodSelected"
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
    const val P_IS_AUTO = "isAuto"
    const val P_WCO_OPTION_SELECTED = "wcoOptionSelected"
    const val P_WCO_LOGIN_OPTIONS = "wcoLoginOptions"
    const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
    const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
    const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
    const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
    const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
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
    const val P_IS_ONE_TAP = "isOneTap"
    const val P_IS_RECURRING_BILLING = "isRecurringBilling"
    const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
    const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
    const val P_GW_PAYMENT_SESSION_ID = "gwPaymentSessionId"
    const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
    const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"

    val PROPERTY_NAMES: Set<String> = setOf(
      GatewayPaymentMethodSelected::gwSessionId.name,
      GatewayPaymentMethodSelected::gwSource.name,
      GatewayPaymentMethodSelected::merchantId.name,
      GatewayPaymentMethodSelected::merchantGroupId.name,
      GatewayPaymentMethodSelected::merchantGroupName.name,
      GatewayPaymentMethodSelected::merchantCountry.name,
      GatewayPaymentMethodSelected::merchantEntity.name,
      GatewayPaymentMethodSelected::merchantGroupClass.name,
      GatewayPaymentMethodSelected::merchantGroupSubClass.name,
      GatewayPaymentMethodSelected::merchantHasWco.name,
      GatewayPaymentMethodSelected::merchantHasQco.name,
      GatewayPaymentMethodSelected::amount.name,
      GatewayPaymentMethodSelected::currency.name,
      GatewayPaymentMethodSelected::amountEur.name,
      GatewayPaymentMethodSelected::ipCountry.name,
      GatewayPaymentMethodSelected::gwLoadScreen.name,
      GatewayPaymentMethodSelected::qcoGatewayType.name,
      GatewayPaymentMethodSelected::qcoPaymentOptions.name,
      GatewayPaymentMethodSelected::wcoPaymentOptions.name,
      GatewayPaymentMethodSelected::isAuto.name,
      GatewayPaymentMethodSelected::wcoOptionSelected.name,
      GatewayPaymentMethodSelected::wcoLoginOptions.name,
      GatewayPaymentMethodSelected::totalBalanceEUR.name,
      GatewayPaymentMethodSelected::acceptedBalanceEUR.name,
      GatewayPaymentMethodSelected::isTotalBalanceSufficient.name,
      GatewayPaymentMethodSelected::isAcceptedBalanceSufficient.name,
      GatewayPaymentMethodSelected::isAcceptedBalanceSameCurrencySufficient.name,
      GatewayPaymentMethodSelected::isStraightThroughRedirect.name,
      GatewayPaymentMethodSelected::hasMultiCurrency.name,
      GatewayPaymentMethodSelected::hasActiveFiatBalance.name,
      GatewayPaymentMethodSelected::hasActiveCryptoBalance.name,
      GatewayPaymentMethodSelected::isRememberMe.name,
      GatewayPaymentMethodSelected::loginId.name,
      GatewayPaymentMethodSelected::gwCheckoutType.name,
      GatewayPaymentMethodSelected::paymentOptions.name,
      GatewayPaymentMethodSelected::paymentInstrument.name,
      GatewayPaymentMethodSelected::instrumentType.name,
      GatewayPaymentMethodSelected::balanceCurrency.name,
      GatewayPaymentMethodSelected::isOneTap.name,
      GatewayPaymentMethodSelected::isRecurringBilling.name,
      GatewayPaymentMethodSelected::hasSavedInstrument.name,
      GatewayPaymentMethodSelected::hasActiveInstrument.name,
      GatewayPaymentMethodSelected::gwPaymentSessionId.name,
      GatewayPaymentMethodSelected::isIframeEmbedded.name,
      GatewayPaymentMethodSelected::isRenneNixMobile.name
    )
  }

  // en lives in the class body, so copy() always resets it to NAME. It is also absent from the
  // generated toString and hashCode and from the equality check below.
  @PropertyKey("en")
  override var en: String = NAME

  // The event name is not part of equality.
  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A null other gives a null class here and fails the check. Comparing exact classes rejects
    // instances of any other type, even when their fields match.
    if (javaClass != other?.javaClass) return false
    other as GatewayPaymentMethodSelected
    // This must list exactly the constructor parameters, in any order. The generated hashCode
    // covers those parameters, so a parameter added there but not here lets two instances compare
    // equal while their hash codes differ.
    return gwSessionId == other.gwSessionId && gwSource == other.gwSource && merchantId == other.merchantId && merchantGroupId == other.merchantGroupId && merchantGroupName == other.merchantGroupName && merchantCountry == other.merchantCountry && merchantEntity == other.merchantEntity && merchantGroupClass == other.merchantGroupClass && merchantGroupSubClass == other.merchantGroupSubClass && merchantHasWco == other.merchantHasWco && merchantHasQco == other.merchantHasQco && amount == other.amount && currency == other.currency && amountEur == other.amountEur && ipCountry == other.ipCountry && gwLoadScreen == other.gwLoadScreen && qcoGatewayType == other.qcoGatewayType && qcoPaymentOptions == other.qcoPaymentOptions && wcoPaymentOptions == other.wcoPaymentOptions && isAuto == other.isAuto && wcoOptionSelected == other.wcoOptionSelected && wcoLoginOptions == other.wcoLoginOptions && totalBalanceEUR == other.totalBalanceEUR && acceptedBalanceEUR == other.acceptedBalanceEUR && isTotalBalanceSufficient == other.isTotalBalanceSufficient && isAcceptedBalanceSufficient == other.isAcceptedBalanceSufficient && isAcceptedBalanceSameCurrencySufficient == other.isAcceptedBalanceSameCurrencySufficient && isStraightThroughRedirect == other.isStraightThroughRedirect && hasMultiCurrency == other.hasMultiCurrency && hasActiveFiatBalance == other.hasActiveFiatBalance && hasActiveCryptoBalance == other.hasActiveCryptoBalance && isRememberMe == other.isRememberMe && loginId == other.loginId && gwCheckoutType == other.gwCheckoutType && paymentOptions == other.paymentOptions && paymentInstrument == other.paymentInstrument && instrumentType == other.instrumentType && balanceCurrency == other.balanceCurrency && isOneTap == other.isOneTap && isRecurringBilling == other.isRecurringBilling && hasSavedInstrument == other.hasSavedInstrument && hasActiveInstrument == other.hasActiveInstrument && gwPaymentSessionId == other.gwPaymentSessionId && isIframeEmbedded == other.isIframeEmbedded && isRenneNixMobile == other.isRenneNixMobile
  }

}
