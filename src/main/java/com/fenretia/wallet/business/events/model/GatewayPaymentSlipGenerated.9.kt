package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

@PropertyNames("en","gwSessionId","gwSource","merchantId","merchantGroupId","merchantGroupName","merchantCountry","merchantEntity","merchantGroupClass","merchantGroupSubClass","merchantHasWco","merchantHasQco","amount","currency","amountEur","ipCountry","gwLoadScreen","qcoGatewayType","qcoPaymentOptions","wcoPaymentOptions","wcoOptionSelected","wcoLoginOptions","totalBalanceEUR","acceptedBalanceEUR","isTotalBalanceSufficient","isAcceptedBalanceSufficient","isAcceptedBalanceSameCurrencySufficient","isFastLane","isInitialFastLane","isStraightThroughRedirect","hasMultiCurrency","hasActiveFiatBalance","hasActiveCryptoBalance","isRememberMe","loginId","gwCheckoutType","paymentOptions","paymentInstrument","instrumentType","balanceCurrency","isOneTap","isRecurringBilling","hasSavedInstrument","hasActiveInstrument","gwPaymentSessionId","isThirdPartyRedirect","bankName","slipId","isIframeEmbedded","isRenneNixMobile")
data class GatewayPaymentSlipGenerated(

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

    @PropertyKey("isFastLane")
    var isFastLane: Boolean? = null,

    @PropertyKey("isInitialFastLane")
    var isInitialFastLane: Boolean? = null,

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

    @PropertyKey("isThirdPartyRedirect")
    var isThirdPartyRedirect: Boolean? = null,

    @PropertyKey("bankName")
    var bankName: String? = null,

    @PropertyKey("slipId")
    var slipId: String? = null,

    @PropertyKey("isIframeEmbedded")
    var isIframeEmbedded: Boolean? = null,

    @PropertyKey("isRenneNixMobile")
    var isRenneNixMobile: Boolean? = null
) : EventData {

    // Each constant carries its wire string twice, once in @PropertyKey and once in value. Keep
    // the two identical when adding a constant.
    enum class GwCheckoutTypeEnum (val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO")
    }

    // The wire strings are mixed case ("Skrill") while the constant names are upper case (SKRILL).
    // Code that reads or writes this field must use value or the key, not name.
    enum class GwSourceEnum (val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),
        @PropertyKey("Neteller")
        NETELLER("Neteller"),
        @PropertyKey("Binance")
        BINANCE("Binance"),
        /**
         * Adding a source here changes which gwSource strings this event can carry.
         */
        @PropertyKey("FTX")
        FTX("FTX")
    }
}
