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
    "gwPaymentSessionId", "isIframeEmbedded", "isRenneNixMobile",
)
data class GatewayPaymentMethodSelected @JvmOverloads constructor(
    @PropertyKey("gwSessionId") val gwSessionId: String? = null,
    @PropertyKey("gwSource") val gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId") val merchantId: String? = null,
    @PropertyKey("merchantGroupId") val merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName") val merchantGroupName: String? = null,
    @PropertyKey("merchantCountry") val merchantCountry: String? = null,
    @PropertyKey("merchantEntity") val merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass") val merchantGroupClass: String? = null,
    @PropertyKey("merchantGroupSubClass") val merchantGroupSubClass: String? = null,
    @PropertyKey("merchantHasWco") val merchantHasWco: Boolean? = null,
    @PropertyKey("merchantHasQco") val merchantHasQco: Boolean? = null,
    @PropertyKey("amount") val amount: Double? = null,
    @PropertyKey("currency") val currency: Currency? = null,
    @PropertyKey("amountEur") val amountEur: Double? = null,
    @PropertyKey("ipCountry") val ipCountry: String? = null,
    @PropertyKey("gwLoadScreen") val gwLoadScreen: String? = null,
    @PropertyKey("qcoGatewayType") val qcoGatewayType: String? = null,
    @PropertyKey("qcoPaymentOptions") val qcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoPaymentOptions") val wcoPaymentOptions: List<String>? = null,
    @PropertyKey("isAuto") val isAuto: Boolean? = null,
    @PropertyKey("wcoOptionSelected") val wcoOptionSelected: String? = null,
    @PropertyKey("wcoLoginOptions") val wcoLoginOptions: List<String>? = null,
    @PropertyKey("totalBalanceEUR") val totalBalanceEUR: Double? = null,
    @PropertyKey("acceptedBalanceEUR") val acceptedBalanceEUR: Double? = null,
    @PropertyKey("isTotalBalanceSufficient") val isTotalBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSufficient") val isAcceptedBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @PropertyKey("isStraightThroughRedirect") val isStraightThroughRedirect: Boolean? = null,
    @PropertyKey("hasMultiCurrency") val hasMultiCurrency: Boolean? = null,
    @PropertyKey("hasActiveFiatBalance") val hasActiveFiatBalance: Boolean? = null,
    @PropertyKey("hasActiveCryptoBalance") val hasActiveCryptoBalance: Boolean? = null,
    @PropertyKey("isRememberMe") val isRememberMe: Boolean? = null,
    @PropertyKey("loginId") val loginId: String? = null,
    @PropertyKey("gwCheckoutType") val gwCheckoutType: String? = null,
    @PropertyKey("paymentOptions") val paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument") val paymentInstrument: String? = null,
    @PropertyKey("instrumentType") val instrumentType: String? = null,
    @PropertyKey("balanceCurrency") val balanceCurrency: String? = null,
    @PropertyKey("isOneTap") val isOneTap: Boolean? = null,
    @PropertyKey("isRecurringBilling") val isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument") val hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument") val hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId") val gwPaymentSessionId: String? = null,
    @PropertyKey("isIframeEmbedded") val isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile") val isRenneNixMobile: Boolean? = null,
) : EventData {

    // This is declared in the body rather than in the constructor, so it is the same on every
    // instance and cannot be overridden. A data class leaves it out of equals, hashCode, toString
    // and copy.
    val en: String = "FE_26"

    // Each constant carries its label twice, in @PropertyKey and in value. Keep the two strings
    // identical when adding or renaming a source.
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
}
