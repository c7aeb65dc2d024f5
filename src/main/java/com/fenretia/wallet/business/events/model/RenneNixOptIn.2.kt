package com.fenretia.wallet.business.events.model

import annotations.DynamicProperty
import annotations.PropertyKey
import annotations.PropertyNames

/**
 * This list runs in the same order as the fields and PROPERTY_NAMES below; keep the three in step
 * when adding or renaming a property.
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
  "action"
)

/**
 * Every payload field is nullable and starts as null, so callers set only what they know and
 * getProperty reports null for anything left unset.
 */
class RenneNixOptIn() : EventData {
  var gwSessionId: String? = null
  var gwSource: RenneNixOptIn.GwSourceEnum? = null
  var merchantId: String? = null
  var merchantGroupId: String? = null
  var merchantGroupName: String? = null
  var merchantCountry: String? = null
  var merchantEntity: MerchantEntity? = null
  var merchantGroupClass: String? = null
  var merchantGroupSubClass: String? = null
  var merchantHasWco: Boolean? = null
  var merchantHasQco: Boolean? = null
  var amount: Double? = null
  var currency: Currency? = null
  var amountEur: Double? = null
  var ipCountry: String? = null
  var gwLoadScreen: String? = null
  var qcoGatewayType: String? = null
  var qcoPaymentOptions: List<String>? = null
  var wcoPaymentOptions: List<String>? = null
  var wcoOptionSelected: String? = null
  var wcoLoginOptions: List<String>? = null
  var totalBalanceEUR: Double? = null
  var acceptedBalanceEUR: Double? = null
  var isTotalBalanceSufficient: Boolean? = null
  var isAcceptedBalanceSufficient: Boolean? = null
  var isAcceptedBalanceSameCurrencySufficient: Boolean? = null
  var isFastLane: Boolean? = null
  var isInitialFastLane: Boolean? = null
  var isStraightThroughRedirect: Boolean? = null
  var hasMultiCurrency: Boolean? = null
  var hasActiveFiatBalance: Boolean? = null
  var hasActiveCryptoBalance: Boolean? = null
  var isRememberMe: Boolean? = null
  var loginId: String? = null
  var gwCheckoutType: RenneNixOptIn.GwCheckoutTypeEnum? = null
  var paymentOptions: List<String>? = null
  var paymentInstrument: String? = null
  var instrumentType: InstrumentTypeEnum? = null
  var balanceCurrency: Currency? = null
  var isRecurringBilling: Boolean? = null
  var hasSavedInstrument: Boolean? = null
  var hasActiveInstrument: Boolean? = null
  var gwPaymentSessionId: String? = null
  var isThirdPartyRedirect: Boolean? = null
  var bankName: String? = null
  var slipId: String? = null
  var isIframeEmbedded: Boolean? = null
  var isRenneNixMobile: Boolean? = null
  var action: String? = null
  /**
   * lateinit means reading en before it is assigned throws UninitializedPropertyAccessException
   * rather than returning null; every other field defaults to null.
   */
  @PropertyKey("en")
  override lateinit var en: String

  enum class GwCheckoutTypeEnum(val `value`: String) {
    @PropertyKey("WCO")
    WCO("WCO"),
    @PropertyKey("QCO")
    QCO("QCO")
  }

  enum class GwSourceEnum(val `value`: String) {
    @PropertyKey("Skrill")
    SKRILL("Skrill"),
    @PropertyKey("Neteller")
    NETELLER("Neteller"),
    @PropertyKey("Binance")
    BINANCE("Binance"),
    @PropertyKey("FTX")
    FTX("FTX")
  }

  // "en" has no case here and yields null
  @DynamicProperty
  override fun getProperty(propertyName: String): Any? =
      if (propertyName in PROPERTY_NAMES) {
        // Names in PROPERTY_NAMES with no branch below fall through to else and return null, so a
        // new field needs a branch here as well as an entry in the set and the annotation.
        when (propertyName) {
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
          "action" -> this.action
          else -> null
        }
      } else null

  /**
   * Returns the single shared companion set on every call, not a fresh copy.
   */
  @DynamicProperty
  override fun getPropertyNames(): Set<String> = PROPERTY_NAMES

  companion object {
    private val PROPERTY_NAMES: Set<String> =
        setOf("en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId",
            "merchantGroupName", "merchantCountry", "merchantEntity", "merchantGroupClass",
            "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount", "currency",
            "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
            "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR",
            "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient",
            "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane",
            "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
            "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType",
            "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency",
            "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId",
            "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded",
            "isRenneNixMobile", "action")
  }
}
