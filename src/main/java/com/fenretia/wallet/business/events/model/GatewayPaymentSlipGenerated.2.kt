package com.fenretia.wallet.business.events.model

import annotation.DynamicProperty
import annotation.PropertyKey
import annotation.PropertyNames

/**
 * These strings must match the constructor property names exactly, including case. "en" is listed
 * here alongside the event fields.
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
  "isOneTap",
  "isRecurringBilling",
  "hasSavedInstrument",
  "hasActiveInstrument",
  "gwPaymentSessionId",
  "isThirdPartyRedirect",
  "bankName",
  "slipId",
  "isIframeEmbedded",
  "isRenneNixMobile"
)
/**
 * Every event field is a nullable var, so getProperty cannot tell an unset value from an explicit
 * null. Data class equals, hashCode and copy use all 50 constructor parameters, en included.
 */
public data class GatewayPaymentSlipGenerated(
  public var gwSessionId: String?,
  public var gwSource: GwSourceEnum?,
  public var merchantId: String?,
  public var merchantGroupId: String?,
  public var merchantGroupName: String?,
  public var merchantCountry: String?,
  public var merchantEntity: MerchantEntity?,
  public var merchantGroupClass: String?,
  public var merchantGroupSubClass: String?,
  public var merchantHasWco: Boolean?,
  public var merchantHasQco: Boolean?,
  public var amount: Double?,
  public var currency: Currency?,
  public var amountEur: Double?,
  public var ipCountry: String?,
  public var gwLoadScreen: String?,
  public var qcoGatewayType: String?,
  public var qcoPaymentOptions: List<String>?,
  public var wcoPaymentOptions: List<String>?,
  public var wcoOptionSelected: String?,
  public var wcoLoginOptions: List<String>?,
  public var totalBalanceEUR: Double?,
  public var acceptedBalanceEUR: Double?,
  public var isTotalBalanceSufficient: Boolean?,
  public var isAcceptedBalanceSufficient: Boolean?,
  public var isAcceptedBalanceSameCurrencySufficient: Boolean?,
  public var isFastLane: Boolean?,
  public var isInitialFastLane: Boolean?,
  public var isStraightThroughRedirect: Boolean?,
  public var hasMultiCurrency: Boolean?,
  public var hasActiveFiatBalance: Boolean?,
  public var hasActiveCryptoBalance: Boolean?,
  public var isRememberMe: Boolean?,
  public var loginId: String?,
  public var gwCheckoutType: GwCheckoutTypeEnum?,
  public var paymentOptions: List<String>?,
  public var paymentInstrument: String?,
  public var instrumentType: InstrumentTypeEnum?,
  public var balanceCurrency: Currency?,
  public var isOneTap: Boolean?,
  public var isRecurringBilling: Boolean?,
  public var hasSavedInstrument: Boolean?,
  public var hasActiveInstrument: Boolean?,
  public var gwPaymentSessionId: String?,
  public var isThirdPartyRedirect: Boolean?,
  public var bankName: String?,
  public var slipId: String?,
  public var isIframeEmbedded: Boolean?,
  public var isRenneNixMobile: Boolean?,
  @field:PropertyKey("en")
  override var en: String
) : EventData {
  // The @get: target puts DynamicProperty on the getter rather than on the property.
  @get:DynamicProperty
  public override val propertyNames: Set<String>
    get() = PROPERTY_NAMES

  // Looks up a property value by its serialized name; unknown names yield null.
  @DynamicProperty
  public override fun getProperty(propertyName: String): Any? =
      if (propertyName !in PROPERTY_NAMES) {
        // A name outside the set returns null before the when is reached. To a caller, an unknown
        // name looks the same as a field holding null.
        null
      } else {
        // Branch order does not matter because each name matches at most once. "en" has no branch,
        // so getProperty never returns it, even if the set contains it. A new field needs a branch
        // here with exactly the same string, or its lookup silently yields null.
        when (propertyName) {
          "hasActiveInstrument" -> hasActiveInstrument
          "qcoGatewayType" -> qcoGatewayType
          "bankName" -> bankName
          "balanceCurrency" -> balanceCurrency
          "isAcceptedBalanceSameCurrencySufficient" -> isAcceptedBalanceSameCurrencySufficient
          "isAcceptedBalanceSufficient" -> isAcceptedBalanceSufficient
          "isRememberMe" -> isRememberMe
          "amount" -> amount
          "isRenneNixMobile" -> isRenneNixMobile
          "isRecurringBilling" -> isRecurringBilling
          "gwLoadScreen" -> gwLoadScreen
          "merchantGroupSubClass" -> merchantGroupSubClass
          "gwPaymentSessionId" -> gwPaymentSessionId
          "isThirdPartyRedirect" -> isThirdPartyRedirect
          "merchantEntity" -> merchantEntity
          "slipId" -> slipId
          "merchantHasQco" -> merchantHasQco
          "merchantHasWco" -> merchantHasWco
          "isInitialFastLane" -> isInitialFastLane
          "merchantGroupId" -> merchantGroupId
          "hasActiveFiatBalance" -> hasActiveFiatBalance
          "ipCountry" -> ipCountry
          "isIframeEmbedded" -> isIframeEmbedded
          "hasMultiCurrency" -> hasMultiCurrency
          "isOneTap" -> isOneTap
          "wcoPaymentOptions" -> wcoPaymentOptions
          "merchantId" -> merchantId
          "hasActiveCryptoBalance" -> hasActiveCryptoBalance
          "gwSource" -> gwSource
          "merchantCountry" -> merchantCountry
          "isFastLane" -> isFastLane
          "qcoPaymentOptions" -> qcoPaymentOptions
          "paymentInstrument" -> paymentInstrument
          "gwSessionId" -> gwSessionId
          "loginId" -> loginId
          "gwCheckoutType" -> gwCheckoutType
          "currency" -> currency
          "amountEur" -> amountEur
          "wcoLoginOptions" -> wcoLoginOptions
          "wcoOptionSelected" -> wcoOptionSelected
          "isTotalBalanceSufficient" -> isTotalBalanceSufficient
          "acceptedBalanceEUR" -> acceptedBalanceEUR
          "totalBalanceEUR" -> totalBalanceEUR
          "merchantGroupName" -> merchantGroupName
          "merchantGroupClass" -> merchantGroupClass
          "hasSavedInstrument" -> hasSavedInstrument
          "isStraightThroughRedirect" -> isStraightThroughRedirect
          "instrumentType" -> instrumentType
          "paymentOptions" -> paymentOptions
          else -> null
        }
      }

  // Each constant's value repeats its PropertyKey string. Renaming a constant changes neither key,
  // but editing only one of the two strings makes them disagree.
  public enum class GwSourceEnum(public val value: String) {
    @PropertyKey("Skrill")
    SKRILL("Skrill"),
    @PropertyKey("Neteller")
    NETELLER("Neteller"),
    @PropertyKey("Binance")
    BINANCE("Binance"),
    @PropertyKey("FTX")
    FTX("FTX"),
  }

  // The same rule applies: value and PropertyKey must stay identical for WCO and QCO.
  public enum class GwCheckoutTypeEnum(public val value: String) {
    @PropertyKey("WCO")
    WCO("WCO"),
    @PropertyKey("QCO")
    QCO("QCO"),
  }
}
