package com.fenretia.wallet.business.events.model

import annotations.PropertyKey
import annotations.PropertyNames

/**
 * Lists the event name first as "en", which matches no constructor parameter. The other 49 names
 * follow the constructor parameters one-to-one and in the same order, so adding, removing or
 * renaming a field should change both this list and that parameter's PropertyKey.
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
    "errorMessage"
)
data class RenneNixAdditionFailure @JvmOverloads constructor(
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
    val gwCheckoutType: String? = null,
    @PropertyKey("paymentOptions")
    val paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument")
    val paymentInstrument: String? = null,
    @PropertyKey("instrumentType")
    val instrumentType: String? = null,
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
    val errorMessage: String? = null
) : EventData {

    // Each constant carries the same text twice, in its PropertyKey and in value. Keep the two
    // equal when adding a source, since the annotation and the value property are read separately.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill") SKRILL("Skrill"),
        @PropertyKey("Neteller") NETELLER("Neteller"),
        @PropertyKey("Binance") BINANCE("Binance"),
        @PropertyKey("FTX") FTX("FTX")
    }
}
