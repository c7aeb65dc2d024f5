package com.fenretia.wallet.business.events.model

import json.PropertyKey
import json.PropertyNames

/**
 * Apart from "en", which no constructor parameter carries, these names follow the constructor
 * parameters one for one and in the same order. Keep the two lists in step when a field is added,
 * renamed or moved.
 */
@PropertyNames(value = ["en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName",
    "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco",
    "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType",
    "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions",
    "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient",
    "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane",
    "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance",
    "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType",
    "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
    "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "isIframeEmbedded",
    "isRenneNixMobile", "failureReason", "failureSubReason", "errorMessage"])
class RenneNixPaymentFailure @JvmOverloads constructor(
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
    @PropertyKey("wcoOptionSelected") val wcoOptionSelected: String? = null,
    @PropertyKey("wcoLoginOptions") val wcoLoginOptions: List<String>? = null,
    @PropertyKey("totalBalanceEUR") val totalBalanceEUR: Double? = null,
    @PropertyKey("acceptedBalanceEUR") val acceptedBalanceEUR: Double? = null,
    @PropertyKey("isTotalBalanceSufficient") val isTotalBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSufficient") val isAcceptedBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @PropertyKey("isFastLane") val isFastLane: Boolean? = null,
    @PropertyKey("isInitialFastLane") val isInitialFastLane: Boolean? = null,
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
    @PropertyKey("isRecurringBilling") val isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument") val hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument") val hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId") val gwPaymentSessionId: String? = null,
    @PropertyKey("isThirdPartyRedirect") val isThirdPartyRedirect: Boolean? = null,
    @PropertyKey("bankName") val bankName: String? = null,
    @PropertyKey("isIframeEmbedded") val isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile") val isRenneNixMobile: Boolean? = null,
    @PropertyKey("failureReason") val failureReason: String? = null,
    @PropertyKey("failureSubReason") val failureSubReason: String? = null,
    @PropertyKey("errorMessage") val errorMessage: String? = null
) : EventData {
    // Each constant uses the same text in its @PropertyKey and in value. Change both together so
    // the two spellings never differ.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill") SKRILL(value = "Skrill"),
        @PropertyKey("Neteller") NETELLER(value = "Neteller"),
        @PropertyKey("Binance") BINANCE(value = "Binance"),
        /**
         * FTX is written in capitals in both places, unlike the other constants, which use mixed
         * case.
         */
        @PropertyKey("FTX") FTX(value = "FTX")
    }
}
