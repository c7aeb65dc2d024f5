package com.fenretia.wallet.business.events.model

import json.PropertyKey
import json.PropertyNames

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
    "errorMessage",
)
/**
 * Every property is nullable and defaults to null, so a failure event can be built from only the
 * fields known at that point. For example, RenneNixAdditionFailure(merchantId = "m1",
 * errorMessage = "timeout") leaves the other properties null.
 */
data class RenneNixAdditionFailure(
    @PropertyKey("gwSessionId")
    val gwSessionId: String? = null,
    @PropertyKey("gwSource")
    val gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId")
    val merchantId: String? = null,
    @PropertyKey("merchantGroupId")
    val merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName")
    val merchantGroupName: String? = null,
    @PropertyKey("merchantCountry")
    val merchantCountry: String? = null,
    @PropertyKey("merchantEntity")
    val merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass")
    val merchantGroupClass: String? = null,
    @PropertyKey("merchantGroupSubClass")
    val merchantGroupSubClass: String? = null,
    @PropertyKey("merchantHasWco")
    val merchantHasWco: Boolean? = null,
    @PropertyKey("merchantHasQco")
    val merchantHasQco: Boolean? = null,
    @PropertyKey("amount")
    val amount: Double? = null,
    @PropertyKey("currency")
    val currency: Currency? = null,
    @PropertyKey("amountEur")
    val amountEur: Double? = null,
    @PropertyKey("ipCountry")
    val ipCountry: String? = null,
    @PropertyKey("gwLoadScreen")
    val gwLoadScreen: String? = null,
    @PropertyKey("qcoGatewayType")
    val qcoGatewayType: String? = null,
    @PropertyKey("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoOptionSelected")
    val wcoOptionSelected: String? = null,
    @PropertyKey("wcoLoginOptions")
    val wcoLoginOptions: List<String>? = null,
    @PropertyKey("totalBalanceEUR")
    val totalBalanceEUR: Double? = null,
    @PropertyKey("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double? = null,
    @PropertyKey("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @PropertyKey("isFastLane")
    val isFastLane: Boolean? = null,
    @PropertyKey("isInitialFastLane")
    val isInitialFastLane: Boolean? = null,
    @PropertyKey("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean? = null,
    @PropertyKey("hasMultiCurrency")
    val hasMultiCurrency: Boolean? = null,
    @PropertyKey("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean? = null,
    @PropertyKey("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean? = null,
    @PropertyKey("isRememberMe")
    val isRememberMe: Boolean? = null,
    @PropertyKey("loginId")
    val loginId: String? = null,
    @PropertyKey("gwCheckoutType")
    val gwCheckoutType: GwCheckoutTypeEnum? = null,
    @PropertyKey("paymentOptions")
    val paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument")
    val paymentInstrument: String? = null,
    @PropertyKey("instrumentType")
    val instrumentType: InstrumentTypeEnum? = null,
    @PropertyKey("balanceCurrency")
    val balanceCurrency: Currency? = null,
    @PropertyKey("isRecurringBilling")
    val isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument")
    val hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument")
    val hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId")
    val gwPaymentSessionId: String? = null,
    @PropertyKey("isThirdPartyRedirect")
    val isThirdPartyRedirect: Boolean? = null,
    @PropertyKey("bankName")
    val bankName: String? = null,
    @PropertyKey("slipId")
    val slipId: String? = null,
    @PropertyKey("isIframeEmbedded")
    val isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile")
    val isRenneNixMobile: Boolean? = null,
    @PropertyKey("errorMessage")
    val errorMessage: String? = null,
) : EventData {
    // Each constant's value and its @PropertyKey hold the same text. Change both together so they
    // keep agreeing.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO"),
    }

    // The constant names are upper case, but value and @PropertyKey keep the mixed-case text, e.g.
    // SKRILL has the value "Skrill". Code that reads name instead of value gets different text.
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
