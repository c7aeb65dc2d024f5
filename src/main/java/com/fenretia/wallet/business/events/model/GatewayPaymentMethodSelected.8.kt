package com.fenretia.wallet.business.events.model

import json.PropertyKey
import json.PropertyNames

/**
 * Event data for a payment method selected at the gateway.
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
  "isAuto",
  "wcoOptionSelected",
  "wcoLoginOptions",
  "totalBalanceEUR",
  "acceptedBalanceEUR",
  "isTotalBalanceSufficient",
  "isAcceptedBalanceSufficient",
  "isAcceptedBalanceSameCurrencySufficient",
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
  "isIframeEmbedded",
  "isRenneNixMobile"
)
data class GatewayPaymentMethodSelected(
  @param:PropertyKey("gwSessionId") val gwSessionId: String? = null,
  @param:PropertyKey("gwSource") val gwSource: GwSourceEnum? = null,
  @param:PropertyKey("merchantId") val merchantId: String? = null,
  @param:PropertyKey("merchantGroupId") val merchantGroupId: String? = null,
  @param:PropertyKey("merchantGroupName") val merchantGroupName: String? = null,
  @param:PropertyKey("merchantCountry") val merchantCountry: String? = null,
  @param:PropertyKey("merchantEntity") val merchantEntity: MerchantEntity? = null,
  @param:PropertyKey("merchantGroupClass") val merchantGroupClass: String? = null,
  @param:PropertyKey("merchantGroupSubClass") val merchantGroupSubClass: String? = null,
  @param:PropertyKey("merchantHasWco") val merchantHasWco: Boolean? = null,
  @param:PropertyKey("merchantHasQco") val merchantHasQco: Boolean? = null,
  @param:PropertyKey("amount") val amount: Double? = null,
  @param:PropertyKey("currency") val currency: Currency? = null,
  @param:PropertyKey("amountEur") val amountEur: Double? = null,
  @param:PropertyKey("ipCountry") val ipCountry: String? = null,
  @param:PropertyKey("gwLoadScreen") val gwLoadScreen: String? = null,
  @param:PropertyKey("qcoGatewayType") val qcoGatewayType: String? = null,
  @param:PropertyKey("qcoPaymentOptions") val qcoPaymentOptions: List<String>? = null,
  @param:PropertyKey("wcoPaymentOptions") val wcoPaymentOptions: List<String>? = null,
  @param:PropertyKey("isAuto") val isAuto: Boolean? = null,
  @param:PropertyKey("wcoOptionSelected") val wcoOptionSelected: String? = null,
  @param:PropertyKey("wcoLoginOptions") val wcoLoginOptions: List<String>? = null,
  @param:PropertyKey("totalBalanceEUR") val totalBalanceEUR: Double? = null,
  @param:PropertyKey("acceptedBalanceEUR") val acceptedBalanceEUR: Double? = null,
  @param:PropertyKey("isTotalBalanceSufficient") val isTotalBalanceSufficient: Boolean? = null,
  @param:PropertyKey("isAcceptedBalanceSufficient") val isAcceptedBalanceSufficient: Boolean? = null,
  @param:PropertyKey("isAcceptedBalanceSameCurrencySufficient")
  val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
  @param:PropertyKey("isStraightThroughRedirect") val isStraightThroughRedirect: Boolean? = null,
  @param:PropertyKey("hasMultiCurrency") val hasMultiCurrency: Boolean? = null,
  @param:PropertyKey("hasActiveFiatBalance") val hasActiveFiatBalance: Boolean? = null,
  @param:PropertyKey("hasActiveCryptoBalance") val hasActiveCryptoBalance: Boolean? = null,
  @param:PropertyKey("isRememberMe") val isRememberMe: Boolean? = null,
  @param:PropertyKey("loginId") val loginId: String? = null,
  @param:PropertyKey("gwCheckoutType") val gwCheckoutType: GwCheckoutTypeEnum? = null,
  @param:PropertyKey("paymentOptions") val paymentOptions: List<String>? = null,
  @param:PropertyKey("paymentInstrument") val paymentInstrument: String? = null,
  @param:PropertyKey("instrumentType") val instrumentType: InstrumentTypeEnum? = null,
  @param:PropertyKey("balanceCurrency") val balanceCurrency: Currency? = null,
  @param:PropertyKey("isOneTap") val isOneTap: Boolean? = null,
  @param:PropertyKey("isRecurringBilling") val isRecurringBilling: Boolean? = null,
  @param:PropertyKey("hasSavedInstrument") val hasSavedInstrument: Boolean? = null,
  @param:PropertyKey("hasActiveInstrument") val hasActiveInstrument: Boolean? = null,
  @param:PropertyKey("gwPaymentSessionId") val gwPaymentSessionId: String? = null,
  @param:PropertyKey("isIframeEmbedded") val isIframeEmbedded: Boolean? = null,
  @param:PropertyKey("isRenneNixMobile") val isRenneNixMobile: Boolean? = null,

  ) : EventData {
  // Each constant carries its wire text twice, in @PropertyKey and in value. For example, SKRILL
  // maps to "Skrill", not to the constant's own name, so both strings must change together. Adding
  // a source means adding the constant with both strings set alike.
  enum class GwSourceEnum(val value: String) {
    @PropertyKey("Skrill") SKRILL("Skrill"),
    @PropertyKey("Neteller") NETELLER("Neteller"),
    @PropertyKey("Binance") BINANCE("Binance"),
    @PropertyKey("FTX") FTX("FTX"),
  }

  // These are the same WCO and QCO values that prefix the merchantHasWco, merchantHasQco and
  // wco/qco option fields. Here @PropertyKey and value happen to equal the constant names, but the
  // key string, not the name, is what the annotation carries.
  enum class GwCheckoutTypeEnum(val value: String) {
    @PropertyKey("WCO") WCO("WCO"),
    @PropertyKey("QCO") QCO("QCO"),
  }
}
