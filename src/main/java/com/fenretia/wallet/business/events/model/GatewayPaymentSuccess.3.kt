package com.fenretia.wallet.business.events.model

import annotations.DynamicProperty
import annotations.PropertyKey
import annotations.PropertyNames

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
  "isOneTap",
  "isRecurringBilling",
  "hasSavedInstrument",
  "hasActiveInstrument",
  "gwPaymentSessionId",
  "isThirdPartyRedirect",
  "bankName",
  "slipId",
  "isIframeEmbedded",
  "isRenneNixMobile",
)
class GatewayPaymentSuccess @JvmOverloads constructor(
  @PropertyKey("gwSessionId") var gwSessionId: String? = null,
  @PropertyKey("gwSource") var gwSource: GwSourceEnum? = null,
  @PropertyKey("merchantId") var merchantId: String? = null,
  @PropertyKey("merchantGroupId") var merchantGroupId: String? = null,
  @PropertyKey("merchantGroupName") var merchantGroupName: String? = null,
  @PropertyKey("merchantCountry") var merchantCountry: String? = null,
  @PropertyKey("merchantEntity") var merchantEntity: MerchantEntity? = null,
  @PropertyKey("merchantGroupClass") var merchantGroupClass: String? = null,
  @PropertyKey("merchantGroupSubClass") var merchantGroupSubClass: String? = null,
  @PropertyKey("merchantHasWco") var merchantHasWco: Boolean? = null,
  @PropertyKey("merchantHasQco") var merchantHasQco: Boolean? = null,
  @PropertyKey("amount") var amount: Double? = null,
  @PropertyKey("currency") var currency: Currency? = null,
  @PropertyKey("amountEur") var amountEur: Double? = null,
  @PropertyKey("ipCountry") var ipCountry: String? = null,
  @PropertyKey("gwLoadScreen") var gwLoadScreen: String? = null,
  @PropertyKey("qcoGatewayType") var qcoGatewayType: String? = null,
  @PropertyKey("qcoPaymentOptions") var qcoPaymentOptions: List<String>? = null,
  @PropertyKey("wcoPaymentOptions") var wcoPaymentOptions: List<String>? = null,
  @PropertyKey("wcoOptionSelected") var wcoOptionSelected: String? = null,
  @PropertyKey("wcoLoginOptions") var wcoLoginOptions: List<String>? = null,
  @PropertyKey("totalBalanceEUR") var totalBalanceEUR: Double? = null,
  @PropertyKey("acceptedBalanceEUR") var acceptedBalanceEUR: Double? = null,
  @PropertyKey("isTotalBalanceSufficient") var isTotalBalanceSufficient: Boolean? = null,
  @PropertyKey("isAcceptedBalanceSufficient") var isAcceptedBalanceSufficient: Boolean? = null,
  @PropertyKey("isAcceptedBalanceSameCurrencySufficient") var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
  @PropertyKey("isFastLane") var isFastLane: Boolean? = null,
  @PropertyKey("isInitialFastLane") var isInitialFastLane: Boolean? = null,
  @PropertyKey("isStraightThroughRedirect") var isStraightThroughRedirect: Boolean? = null,
  @PropertyKey("hasMultiCurrency") var hasMultiCurrency: Boolean? = null,
  @PropertyKey("hasActiveFiatBalance") var hasActiveFiatBalance: Boolean? = null,
  @PropertyKey("hasActiveCryptoBalance") var hasActiveCryptoBalance: Boolean? = null,
  @PropertyKey("isRememberMe") var isRememberMe: Boolean? = null,
  @PropertyKey("loginId") var loginId: String? = null,
  @PropertyKey("gwCheckoutType") var gwCheckoutType: GwCheckoutTypeEnum? = null,
  @PropertyKey("paymentOptions") var paymentOptions: List<String>? = null,
  @PropertyKey("paymentInstrument") var paymentInstrument: String? = null,
  @PropertyKey("instrumentType") var instrumentType: InstrumentTypeEnum? = null,
  @PropertyKey("balanceCurrency") var balanceCurrency: Currency? = null,
  @PropertyKey("isOneTap") var isOneTap: Boolean? = null,
  @PropertyKey("isRecurringBilling") var isRecurringBilling: Boolean? = null,
  @PropertyKey("hasSavedInstrument") var hasSavedInstrument: Boolean? = null,
  @PropertyKey("hasActiveInstrument") var hasActiveInstrument: Boolean? = null,
  @PropertyKey("gwPaymentSessionId") var gwPaymentSessionId: String? = null,
  @PropertyKey("isThirdPartyRedirect") var isThirdPartyRedirect: Boolean? = null,
  @PropertyKey("bankName") var bankName: String? = null,
  @PropertyKey("slipId") var slipId: String? = null,
  @PropertyKey("isIframeEmbedded") var isIframeEmbedded: Boolean? = null,
  @PropertyKey("isRenneNixMobile") var isRenneNixMobile: Boolean? = null,
) : EventData {

  // Assigns a known property by name; unknown names, null values and mismatched types are ignored.
  @DynamicProperty
  override fun setProperty(propertyName: String, value: Any?) {
    // A null value is skipped rather than assigned. So setProperty can set a field but never clear
    // it back to null; clearing has to go through the property itself.
    if (PROPERTY_NAMES.contains(propertyName) && value != null) {
      // Each branch assigns only when the runtime type matches exactly. A number boxed as an Int,
      // Long or Float is dropped for the Double fields, so 5 leaves amount unchanged while 5.0
      // sets it. For the List fields, only the fact that the value is a list is checked: element
      // types are erased at runtime. A list holding non-String items is therefore stored as given,
      // and only fails when one of its elements is later read as a String.
      when (propertyName) {
        "gwSessionId" -> if (value is String) gwSessionId = value
        "gwSource" -> if (value is GwSourceEnum) gwSource = value
        "merchantId" -> if (value is String) merchantId = value
        "merchantGroupId" -> if (value is String) merchantGroupId = value
        "merchantGroupName" -> if (value is String) merchantGroupName = value
        "merchantCountry" -> if (value is String) merchantCountry = value
        "merchantEntity" -> if (value is MerchantEntity) merchantEntity = value
        "merchantGroupClass" -> if (value is String) merchantGroupClass = value
        "merchantGroupSubClass" -> if (value is String) merchantGroupSubClass = value
        "merchantHasWco" -> if (value is Boolean) merchantHasWco = value
        "merchantHasQco" -> if (value is Boolean) merchantHasQco = value
        "amount" -> if (value is Double) amount = value
        "currency" -> if (value is Currency) currency = value
        "amountEur" -> if (value is Double) amountEur = value
        "ipCountry" -> if (value is String) ipCountry = value
        "gwLoadScreen" -> if (value is String) gwLoadScreen = value
        "qcoGatewayType" -> if (value is String) qcoGatewayType = value
        "qcoPaymentOptions" -> if (value is List<*>) qcoPaymentOptions = value as List<String>
        "wcoPaymentOptions" -> if (value is List<*>) wcoPaymentOptions = value as List<String>
        "wcoOptionSelected" -> if (value is String) wcoOptionSelected = value
        "wcoLoginOptions" -> if (value is List<*>) wcoLoginOptions = value as List<String>
        "totalBalanceEUR" -> if (value is Double) totalBalanceEUR = value
        "acceptedBalanceEUR" -> if (value is Double) acceptedBalanceEUR = value
        "isTotalBalanceSufficient" -> if (value is Boolean) isTotalBalanceSufficient = value
        "isAcceptedBalanceSufficient" -> if (value is Boolean) isAcceptedBalanceSufficient = value
        "isAcceptedBalanceSameCurrencySufficient" -> if (value is Boolean) isAcceptedBalanceSameCurrencySufficient = value
        "isFastLane" -> if (value is Boolean) isFastLane = value
        "isInitialFastLane" -> if (value is Boolean) isInitialFastLane = value
        "isStraightThroughRedirect" -> if (value is Boolean) isStraightThroughRedirect = value
        "hasMultiCurrency" -> if (value is Boolean) hasMultiCurrency = value
        "hasActiveFiatBalance" -> if (value is Boolean) hasActiveFiatBalance = value
        "hasActiveCryptoBalance" -> if (value is Boolean) hasActiveCryptoBalance = value
        "isRememberMe" -> if (value is Boolean) isRememberMe = value
        "loginId" -> if (value is String) loginId = value
        "gwCheckoutType" -> if (value is GwCheckoutTypeEnum) gwCheckoutType = value
        "paymentOptions" -> if (value is List<*>) paymentOptions = value as List<String>
        "paymentInstrument" -> if (value is String) paymentInstrument = value
        "instrumentType" -> if (value is InstrumentTypeEnum) instrumentType = value
        "balanceCurrency" -> if (value is Currency) balanceCurrency = value
        "isOneTap" -> if (value is Boolean) isOneTap = value
        "isRecurringBilling" -> if (value is Boolean) isRecurringBilling = value
        "hasSavedInstrument" -> if (value is Boolean) hasSavedInstrument = value
        "hasActiveInstrument" -> if (value is Boolean) hasActiveInstrument = value
        "gwPaymentSessionId" -> if (value is String) gwPaymentSessionId = value
        "isThirdPartyRedirect" -> if (value is Boolean) isThirdPartyRedirect = value
        "bankName" -> if (value is String) bankName = value
        "slipId" -> if (value is String) slipId = value
        "isIframeEmbedded" -> if (value is Boolean) isIframeEmbedded = value
        "isRenneNixMobile" -> if (value is Boolean) isRenneNixMobile = value
      }
    }
  }

  // The constructor string of each constant equals the text in its @PropertyKey. When adding a
  // constant, keep the two identical.
  enum class GwSourceEnum(val value: String) {
    @PropertyKey("Skrill")
    SKRILL("Skrill"),

    @PropertyKey("Neteller")
    NETELLER("Neteller"),

    @PropertyKey("Binance")
    BINANCE("Binance"),

    @PropertyKey("FTX")
    FTX("FTX"),
  }

  // As with GwSourceEnum, the constructor string and the @PropertyKey text of each constant must
  // stay identical.
  enum class GwCheckoutTypeEnum(val value: String) {
    @PropertyKey("WCO")
    WCO("WCO"),

    @PropertyKey("QCO")
    QCO("QCO"),
  }
}
