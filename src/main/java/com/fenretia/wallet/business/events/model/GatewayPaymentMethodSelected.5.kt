package com.fenretia.wallet.business.events.model

import annotations.PropertyKey
import annotations.PropertyNames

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
    // //// Gateway info
    @PropertyKey("gwSessionId") val gwSessionId: String? = null,
    @PropertyKey("gwSource") val gwSource: GwSourceEnum? = null,

    // //// Merchant Info

    @PropertyKey("merchantId") val merchantId: String? = null,
    @PropertyKey("merchantGroupId") val merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName") val merchantGroupName: String? = null,
    @PropertyKey("merchantCountry") val merchantCountry: String? = null,
    @PropertyKey("merchantEntity") val merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass") val merchantGroupClass: String? = null,
    @PropertyKey("merchantGroupSubClass") val merchantGroupSubClass: String? = null,
    @PropertyKey("merchantHasWco") val merchantHasWco: Boolean? = null,
    @PropertyKey("merchantHasQco") val merchantHasQco: Boolean? = null,

    // //// Payment Session Info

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

    // Balances info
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

    @PropertyKey("gwCheckoutType") val gwCheckoutType: GwCheckoutTypeEnum? = null,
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
    // En info
    override val en: String? = null

    // Each constant's @PropertyKey string equals its value, so a rename must change both together.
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

    // Same pairing as GwSourceEnum: the annotation string and the value must stay identical.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO"),
    }
}
