package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

@y_2(
    value = [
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
    ]
)
data class GatewayPaymentSlipGenerated @JvmOverloads constructor(

    @w_2(value = "gwSessionId")
    val gwSessionId: String? = null,

    @w_2(value = "gwSource")
    val gwSource: GwSourceEnum? = null,

    @w_2(value = "merchantId")
    val merchantId: String? = null,

    @w_2(value = "merchantGroupId")
    val merchantGroupId: String? = null,

    @w_2(value = "merchantGroupName")
    val merchantGroupName: String? = null,

    @w_2(value = "merchantCountry")
    val merchantCountry: String? = null,

    @w_2(value = "merchantEntity")
    val merchantEntity: MerchantEntity? = null,

    @w_2(value = "merchantGroupClass")
    val merchantGroupClass: String? = null,

    @w_2(value = "merchantGroupSubClass")
    val merchantGroupSubClass: String? = null,

    @w_2(value = "merchantHasWco")
    val merchantHasWco: Boolean? = null,

    @w_2(value = "merchantHasQco")
    val merchantHasQco: Boolean? = null,

    @w_2(value = "amount")
    val amount: Double? = null,

    @w_2(value = "currency")
    val currency: Currency? = null,

    @w_2(value = "amountEur")
    val amountEur: Double? = null,

    @w_2(value = "ipCountry")
    val ipCountry: String? = null,

    @w_2(value = "gwLoadScreen")
    val gwLoadScreen: String? = null,

    @w_2(value = "qcoGatewayType")
    val qcoGatewayType: String? = null,

    @w_2(value = "qcoPaymentOptions")
    val qcoPaymentOptions: List<String>? = null,

    @w_2(value = "wcoPaymentOptions")
    val wcoPaymentOptions: List<String>? = null,

    @w_2(value = "wcoOptionSelected")
    val wcoOptionSelected: String? = null,

    @w_2(value = "wcoLoginOptions")
    val wcoLoginOptions: List<String>? = null,

    @w_2(value = "totalBalanceEUR")
    val totalBalanceEUR: Double? = null,

    @w_2(value = "acceptedBalanceEUR")
    val acceptedBalanceEUR: Double? = null,

    @w_2(value = "isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean? = null,

    @w_2(value = "isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean? = null,

    @w_2(value = "isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    @w_2(value = "isFastLane")
    val isFastLane: Boolean? = null,

    @w_2(value = "isInitialFastLane")
    val isInitialFastLane: Boolean? = null,

    @w_2(value = "isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean? = null,

    @w_2(value = "hasMultiCurrency")
    val hasMultiCurrency: Boolean? = null,

    @w_2(value = "hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean? = null,

    @w_2(value = "hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean? = null,

    @w_2(value = "isRememberMe")
    val isRememberMe: Boolean? = null,

    @w_2(value = "loginId")
    val loginId: String? = null,

    @w_2(value = "gwCheckoutType")
    val gwCheckoutType: GwCheckoutTypeEnum? = null,

    @w_2(value = "paymentOptions")
    val paymentOptions: List<String>? = null,

    @w_2(value = "paymentInstrument")
    val paymentInstrument: String? = null,

    @w_2(value = "instrumentType")
    val instrumentType: InstrumentTypeEnum? = null,

    @w_2(value = "balanceCurrency")
    val balanceCurrency: Currency? = null,

    @w_2(value = "isOneTap")
    val isOneTap: Boolean? = null,

    @w_2(value = "isRecurringBilling")
    val isRecurringBilling: Boolean? = null,

    @w_2(value = "hasSavedInstrument")
    val hasSavedInstrument: Boolean? = null,

    @w_2(value = "hasActiveInstrument")
    val hasActiveInstrument: Boolean? = null,

    @w_2(value = "gwPaymentSessionId")
    val gwPaymentSessionId: String? = null,

    @w_2(value = "isThirdPartyRedirect")
    val isThirdPartyRedirect: Boolean? = null,

    @w_2(value = "bankName")
    val bankName: String? = null,

    @w_2(value = "slipId")
    val slipId: String? = null,

    @w_2(value = "isIframeEmbedded")
    val isIframeEmbedded: Boolean? = null,

    @w_2(value = "isRenneNixMobile")
    val isRenneNixMobile: Boolean? = null,
) : EventData {

    // Each constant carries its text twice, in @w_2 and in value. Both strings must be edited
    // together or the two spellings of the same source will disagree.
    enum class GwSourceEnum(val value: String) {
        @w_2("Skrill")
        SKRILL(value = "Skrill"),

        @w_2("Neteller")
        NETELLER(value = "Neteller"),

        @w_2("Binance")
        BINANCE(value = "Binance"),

        /**
         * The semicolon closes the constant list; it must remain if members are added after the
         * constants.
         */
        @w_2("FTX")
        FTX(value = "FTX");
    }

    // As with GwSourceEnum, the @w_2 text and value must stay identical for each constant.
    enum class GwCheckoutTypeEnum(val value: String) {
        @w_2("WCO")
        WCO(value = "WCO"),

        @w_2("QCO")
        QCO(value = "QCO");
    }
}
