package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * Lists every property name, with "en" first and the rest in the constructor's order; a field
 * added, renamed or removed here has to change in both places.
 */
@y_2(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
    "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
    "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
    "instrumentType", "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument",
    "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "isIframeEmbedded",
    "isRenneNixMobile"
)
data class GatewayPaymentConfirmed(
    @w_2("gwSessionId")
    val gwSessionId: String? = null,
    @w_2("gwSource")
    val gwSource: GwSourceEnum? = null,
    @w_2("merchantId")
    val merchantId: String? = null,
    @w_2("merchantGroupId")
    val merchantGroupId: String? = null,
    @w_2("merchantGroupName")
    val merchantGroupName: String? = null,
    @w_2("merchantCountry")
    val merchantCountry: String? = null,
    @w_2("merchantEntity")
    val merchantEntity: MerchantEntity? = null,
    @w_2("merchantGroupClass")
    val merchantGroupClass: String? = null,
    @w_2("merchantGroupSubClass")
    val merchantGroupSubClass: String? = null,
    @w_2("merchantHasWco")
    val merchantHasWco: Boolean? = null,
    @w_2("merchantHasQco")
    val merchantHasQco: Boolean? = null,
    @w_2("amount")
    val amount: Double? = null,
    @w_2("currency")
    val currency: Currency? = null,
    @w_2("amountEur")
    val amountEur: Double? = null,
    @w_2("ipCountry")
    val ipCountry: String? = null,
    @w_2("gwLoadScreen")
    val gwLoadScreen: String? = null,
    @w_2("qcoGatewayType")
    val qcoGatewayType: String? = null,
    @w_2("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>? = null,
    @w_2("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>? = null,
    @w_2("wcoOptionSelected")
    val wcoOptionSelected: String? = null,
    @w_2("wcoLoginOptions")
    val wcoLoginOptions: List<String>? = null,
    @w_2("totalBalanceEUR")
    val totalBalanceEUR: Double? = null,
    @w_2("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double? = null,
    @w_2("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean? = null,
    @w_2("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean? = null,
    @w_2("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @w_2("isFastLane")
    val isFastLane: Boolean? = null,
    @w_2("isInitialFastLane")
    val isInitialFastLane: Boolean? = null,
    @w_2("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean? = null,
    @w_2("hasMultiCurrency")
    val hasMultiCurrency: Boolean? = null,
    @w_2("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean? = null,
    @w_2("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean? = null,
    @w_2("isRememberMe")
    val isRememberMe: Boolean? = null,
    @w_2("loginId")
    val loginId: String? = null,
    @w_2("gwCheckoutType")
    val gwCheckoutType: GwCheckoutTypeEnum? = null,
    @w_2("paymentOptions")
    val paymentOptions: List<String>? = null,
    @w_2("paymentInstrument")
    val paymentInstrument: String? = null,
    @w_2("instrumentType")
    val instrumentType: InstrumentTypeEnum? = null,
    @w_2("balanceCurrency")
    val balanceCurrency: Currency? = null,
    @w_2("isOneTap")
    val isOneTap: Boolean? = null,
    @w_2("isRecurringBilling")
    val isRecurringBilling: Boolean? = null,
    @w_2("hasSavedInstrument")
    val hasSavedInstrument: Boolean? = null,
    @w_2("hasActiveInstrument")
    val hasActiveInstrument: Boolean? = null,
    @w_2("gwPaymentSessionId")
    val gwPaymentSessionId: String? = null,
    @w_2("isThirdPartyRedirect")
    val isThirdPartyRedirect: Boolean? = null,
    @w_2("bankName")
    val bankName: String? = null,
    @w_2("isIframeEmbedded")
    val isIframeEmbedded: Boolean? = null,
    @w_2("isRenneNixMobile")
    val isRenneNixMobile: Boolean? = null
) : EventData {
    // Event name; not part of the constructor, so copy() leaves it out.
    override val en: String = "gw_payment_confirmed"

    // The constant names do not match their strings (SKRILL carries "Alderpay"). Code reading
    // value or the annotation sees the string, not the constant name, so renaming a constant
    // leaves that string unchanged.
    enum class GwSourceEnum(val value: String) {
        /**
         * Each constant's annotation argument equals its value; keep the two identical when adding
         * or editing a constant.
         */
        @w_2("Alderpay")
        SKRILL("Alderpay"),

        @w_2("Birchpay")
        NETELLER("Birchpay"),

        @w_2("Cedarex")
        BINANCE("Cedarex"),

        @w_2("Dunex")
        FTX("Dunex")
    }

    // Unlike GwSourceEnum, each constant's name, value and annotation argument are the same
    // string.
    enum class GwCheckoutTypeEnum(val value: String) {
        @w_2("WCO")
        WCO("WCO"),

        @w_2("QCO")
        QCO("QCO")
    }
}
