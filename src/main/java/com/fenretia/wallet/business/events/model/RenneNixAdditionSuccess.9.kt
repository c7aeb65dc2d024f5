package com.fenretia.wallet.business.events.model

import annotation.PropertyKey
import annotation.PropertyNames

@PropertyNames(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco",
    "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
    "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
    "instrumentType", "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
    "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded", "isRenneNixMobile",
)
/**
 * Every property is nullable and has no default, so each caller passes all of them and uses null
 * where a value is unknown. As a data class, equality and copy() cover every field listed here.
 */
data class RenneNixAdditionSuccess(
    @PropertyKey("gwSessionId") val gwSessionId: String?,
    @PropertyKey("gwSource") val gwSource: GwSourceEnum?,
    @PropertyKey("merchantId") val merchantId: String?,
    @PropertyKey("merchantGroupId") val merchantGroupId: String?,
    @PropertyKey("merchantGroupName") val merchantGroupName: String?,
    @PropertyKey("merchantCountry") val merchantCountry: String?,
    @PropertyKey("merchantEntity") val merchantEntity: MerchantEntity?,
    @PropertyKey("merchantGroupClass") val merchantGroupClass: String?,
    @PropertyKey("merchantGroupSubClass") val merchantGroupSubClass: String?,
    @PropertyKey("merchantHasWco") val merchantHasWco: Boolean?,
    @PropertyKey("merchantHasQco") val merchantHasQco: Boolean?,
    @PropertyKey("amount") val amount: Double?,
    @PropertyKey("currency") val currency: Currency?,
    @PropertyKey("amountEur") val amountEur: Double?,
    @PropertyKey("ipCountry") val ipCountry: String?,
    @PropertyKey("gwLoadScreen") val gwLoadScreen: String?,
    @PropertyKey("qcoGatewayType") val qcoGatewayType: String?,
    @PropertyKey("qcoPaymentOptions") val qcoPaymentOptions: List<String>?,
    @PropertyKey("wcoPaymentOptions") val wcoPaymentOptions: List<String>?,
    @PropertyKey("wcoOptionSelected") val wcoOptionSelected: String?,
    @PropertyKey("wcoLoginOptions") val wcoLoginOptions: List<String>?,
    @PropertyKey("totalBalanceEUR") val totalBalanceEUR: Double?,
    @PropertyKey("acceptedBalanceEUR") val acceptedBalanceEUR: Double?,
    @PropertyKey("isTotalBalanceSufficient") val isTotalBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSufficient") val isAcceptedBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") val isAcceptedBalanceSameCurrencySufficient: Boolean?,
    @PropertyKey("isFastLane") val isFastLane: Boolean?,
    @PropertyKey("isInitialFastLane") val isInitialFastLane: Boolean?,
    @PropertyKey("isStraightThroughRedirect") val isStraightThroughRedirect: Boolean?,
    @PropertyKey("hasMultiCurrency") val hasMultiCurrency: Boolean?,
    @PropertyKey("hasActiveFiatBalance") val hasActiveFiatBalance: Boolean?,
    @PropertyKey("hasActiveCryptoBalance") val hasActiveCryptoBalance: Boolean?,
    @PropertyKey("isRememberMe") val isRememberMe: Boolean?,
    @PropertyKey("loginId") val loginId: String?,
    @PropertyKey("gwCheckoutType") val gwCheckoutType: GwCheckoutTypeEnum?,
    @PropertyKey("paymentOptions") val paymentOptions: List<String>?,
    @PropertyKey("paymentInstrument") val paymentInstrument: String?,
    @PropertyKey("instrumentType") val instrumentType: InstrumentTypeEnum?,
    @PropertyKey("balanceCurrency") val balanceCurrency: Currency?,
    @PropertyKey("isRecurringBilling") val isRecurringBilling: Boolean?,
    @PropertyKey("hasSavedInstrument") val hasSavedInstrument: Boolean?,
    @PropertyKey("hasActiveInstrument") val hasActiveInstrument: Boolean?,
    @PropertyKey("gwPaymentSessionId") val gwPaymentSessionId: String?,
    @PropertyKey("isThirdPartyRedirect") val isThirdPartyRedirect: Boolean?,
    @PropertyKey("bankName") val bankName: String?,
    @PropertyKey("slipId") val slipId: String?,
    @PropertyKey("isIframeEmbedded") val isIframeEmbedded: Boolean?,
    @PropertyKey("isRenneNixMobile") val isRenneNixMobile: Boolean?,
) : EventData {
    // Each constant carries the same text twice, once as its @PropertyKey and once as value. The
    // two are kept identical, so changing a label means changing both.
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

    // The same rule holds here: "WCO" and "QCO" serve as both key and value. They match the
    // Wco/Qco naming used by the merchantHas* and *PaymentOptions fields above.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO"),
    }
}
